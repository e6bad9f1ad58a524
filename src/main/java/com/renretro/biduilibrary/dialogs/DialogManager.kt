/*
 * Builds two dialogs: a delete confirmation that is returned without being shown, and a gender
 * picker that is shown at once and reports each tap through a callback.
 */
package com.renretro.biduilibrary.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.renretro.biduilibrary.R

object DialogManager {
    /**
     * The caller must show the returned dialog. The positive button carries the cancel text and
     * only dismisses; the negative button carries the delete text, dismisses, then calls remove().
     */
    fun showRemoveMessage(context: Context, removeMessageListener: RemoveMessageListener): AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(context.getString(R.string.remove_image_description))
        builder.setPositiveButton(R.string.response_cancel) { dialog, _ -> dialog.dismiss() }
        builder.setNegativeButton(R.string.response_delete) { dialog, _ ->
            dialog.dismiss()
            removeMessageListener.remove()
        }
        return builder.create()
    }

    /**
     * show() does not wait for the user, so the returned value is taken before any choice and is
     * empty; each choice the user taps reaches onSelect.
     */
    fun showSelectGender(context: Context, genderArray: Array<String>, onSelect: (String) -> Unit): String {
        var gen: String = ""
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Select Gender")
        // No item starts checked, and single-choice taps do not close the dialog, so onSelect can
        // run several times.
        builder.setSingleChoiceItems(genderArray, -1,
                DialogInterface.OnClickListener { dialog, which ->
                    gen = genderArray[which]
                    onSelect(gen)
                })
        builder.show()

        return gen
    }


    interface RemoveMessageListener {
        fun remove()
    }
}
