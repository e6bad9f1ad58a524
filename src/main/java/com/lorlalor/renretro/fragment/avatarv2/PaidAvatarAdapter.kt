/*
 * Declares only a private argument key, visible within this file.
 */
package com.lorlalor.renretro.fragment.avatarv2

private const val ARG_OBJECT = "object"
