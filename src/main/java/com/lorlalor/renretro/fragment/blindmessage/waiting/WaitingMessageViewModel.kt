/*
 * Empty ViewModel that WaitingMessageFragment obtains, scoped to that fragment.
 */
package com.lorlalor.renretro.fragment.blindmessage.waiting

import androidx.lifecycle.ViewModel

class WaitingMessageViewModel : ViewModel() {
}
