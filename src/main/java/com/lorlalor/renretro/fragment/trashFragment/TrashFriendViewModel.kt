/*
 * An empty ViewModel that the removed-friend fragment obtains; it holds no state.
 */
package com.lorlalor.renretro.fragment.trashFragment

import androidx.lifecycle.ViewModel

class TrashFriendViewModel : ViewModel()
