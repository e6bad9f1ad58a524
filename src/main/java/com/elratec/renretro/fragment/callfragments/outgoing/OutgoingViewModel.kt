/*
 * Empty ViewModel with no state, which OutgoingCallFragment obtains through viewModels().
 */
package com.elratec.renretro.fragment.callfragments.outgoing

import androidx.lifecycle.ViewModel

class OutgoingViewModel: ViewModel() {

}
