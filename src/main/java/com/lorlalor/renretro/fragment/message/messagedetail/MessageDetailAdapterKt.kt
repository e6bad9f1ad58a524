/*
 * Holds the view type shared by every system message row in MessageDetailAdapter.
 */
@file:JvmName("MessageDetailAdapterKt")

package com.lorlalor.renretro.fragment.message.messagedetail

const val SYSTEM_MESSAGE = -1
