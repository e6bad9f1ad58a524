/*
 * Checks profile edits before they reach the view. Nickname and bio are length-checked; a failure
 * shows an error code on the view and stops, and only passing input is handed back to the view's
 * request methods. User data for display and for the avatar screen come from UserObject, and
 * nothing happens when it holds no user.
 */
package com.lorlalor.renretro.fragment.profileEdit

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import com.lorlalor.renretro.R
import com.lorlalor.renretro.model.User
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.utils.GlobalsX
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.UserObject

class ProfileEditPresenter(_view: ProfileEditContractInterface.View,
                           val api: ApiRepository, val globalsX: GlobalsX) : ProfileEditContractInterface.Presenter {


    private var view: ProfileEditContractInterface.View = _view
    private var user: User? = null

    init{
        view.initView()
    }

    /**
     * Accepts 4 to 15 characters: "abc" (3) gives MINERROR, a 16-character name gives MAXERROR,
     * and "retro" (5) goes on to nicknameRequest.
     */
    override fun setNickname(nickname: String) {
        if (!isValidate(nickname)) {
            view.showError("MINERROR")
            return
        }
        if (!isValidateMax(nickname)) {
            view.showError("MAXERROR")
            return
        }

        Log.printRepostiry(nickname)
        view.nicknameRequest(nickname)
    }

    override fun setBio(bio: String) {
        // An empty bio is allowed; a non-empty one needs at least 3 characters
        if (bio.isNotEmpty() && bio.length < 3) {
            view.showError("BIOERROR")
            return
        }
        // Too-short and too-long bios share the same error code, so the view cannot tell them
        // apart; 141 characters passes, 142 fails.
        if (bio.length > 141) {
            view.showError("BIOERROR")
            return
        }
        view.bioRequest(bio)
    }

    override fun close() {
        view.close()
    }

    private fun isValidate(name: String): Boolean {
        return name.length >= 4
    }

    private fun isValidateMax(name: String): Boolean {
        return name.length <= 15
    }

    override fun clickAvatar() {
        val user = UserObject.getUser()
        user?.let{
            view.openAvatarFragment(it.avatar.id, it.isPremium)
        }
    }

    override fun clickEmail(context: Context, copy: String) {
        copyToClipboard(context, copy)
    }

    private fun copyToClipboard(context: Context, copy: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", copy)
        clipboard.setPrimaryClip(clip)
        // The copied text fills the placeholder in the copied string resource, so the toast shows
        // the user what was put on the clipboard.
        val message: String = String.format(context.getString(R.string.copied), copy)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun fetchUser() {
        val user = UserObject.getUser()
        user?.let{
            view.updateViewData(it)
        }
    }

}
