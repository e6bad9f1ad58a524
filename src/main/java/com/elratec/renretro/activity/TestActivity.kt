/*
 * Shows the activity_test layout, and a private helper builds a no-internet dialog. The only way
 * out of that dialog is its OK button, which sends the user to the home screen.
 */
package com.elratec.renretro.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.ui.viewmodels.CallViewModel
import com.github.hariprasanths.bounceview.BounceView

class TestActivity : BaseActivity() {

    var callViewModel: CallViewModel?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
    }

    @SuppressLint("ResourceAsColor")
    private fun showDiaologNoInternet() {
        var inflater = LayoutInflater.from(this)
        var view = inflater.inflate(R.layout.no_internet_dialog, null)

        var builder = AlertDialog.Builder(this)
        // Not cancelable, so back presses and taps outside the dialog leave it open.
        builder.setCancelable(false)
        builder.setView(view)

        // The message text and the bold asset font are set on the layout's text view before the
        // dialog is built.
        var editText: TextView = view.findViewById(R.id.textInputID)
        var text: String = getString(R.string.nonet);
        editText.text= text
        var typeface: Typeface = Typeface.createFromAsset(assets, "fonts/Lato-Bold.ttf");
        editText.setTypeface(typeface)

        var okButon: Button = view.findViewById(R.id.okButtonID)
        BounceView.addAnimTo(okButon)

        var dilog = builder.create()
        // The window background is made transparent so only the inflated layout's own shape shows.
        if (dilog.getWindow() != null) dilog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        BounceView.addAnimTo(dilog)


        dilog.show()

        okButon.setOnClickListener{
            dilog.dismiss()
            // ACTION_MAIN with CATEGORY_HOME opens the launcher; this activity is not finished by
            // the tap.
            val homeIntent = Intent(Intent.ACTION_MAIN)
            homeIntent.addCategory(Intent.CATEGORY_HOME)
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(homeIntent)
        }
    }


}
