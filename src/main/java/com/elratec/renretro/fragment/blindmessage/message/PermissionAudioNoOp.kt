/*
 * An empty () -> Unit callback for permission flows with nothing to do.
 */
package com.elratec.renretro.fragment.blindmessage.message

private object PermissionAudioNoOp : () -> Unit {
    override fun invoke() = Unit
}
