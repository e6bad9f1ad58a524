/*
 * ViewModel with no state or behaviour for the message container.
 */
package com.elratec.renretro.fragment.messageconta

import androidx.lifecycle.ViewModel

class ContainerMessageViewModel : ViewModel()
