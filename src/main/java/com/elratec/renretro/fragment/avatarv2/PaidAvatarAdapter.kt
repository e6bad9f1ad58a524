/*
 * Holds one file-private string constant, ARG_OBJECT, and nothing else.
 */
package com.elratec.renretro.fragment.avatarv2

private const val ARG_OBJECT = "object"
