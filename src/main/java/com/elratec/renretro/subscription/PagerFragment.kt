/*
 * Shows one feature page of the subscription pager. newInstance stores an index in the arguments,
 * and once the view is inflated the fragment finds its image and two text views and fills them
 * according to that index. Each index from 0 to 7 maps to one image, title and description, and
 * some descriptions take limits from AppConfigObj as format arguments.
 */
package com.elratec.renretro.subscription

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.elratec.renretro.R
import com.elratec.renretro.utils.AppConfigObj

class PagerFragment : Fragment(R.layout.fragment_pager_subscription) {
    private var imgPager: AppCompatImageView? = null
    private var txTitle: AppCompatTextView? = null
    private var txDescription: AppCompatTextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be found first, since initViews dereferences them with !!.
        findViews(view);
        initViews()
    }

    private fun findViews(rootView: View) {
        imgPager = rootView.findViewById(R.id.img_pager)
        txTitle = rootView.findViewById(R.id.pager_title)
        txDescription = rootView.findViewById(R.id.txDescription)
    }

    private fun initViews() {
        assert(arguments != null)
        // requireArguments throws if the fragment was created without arguments, so instances
        // should come from newInstance.
        val index = requireArguments().getInt("index")

        // Example: newInstance(4) stores 4, which selects the sureuzatma image and formats the
        // double-time limit into pager_2_description. An index outside 0 to 7 matches no branch
        // and leaves the views as the layout inflated them.
        when (index) {
            6 -> {
                imgPager!!.setImageResource(R.drawable.plus_2)
                txTitle!!.text = resources.getString(R.string.pager_1_title)
                txDescription!!.text = resources.getString(
                    R.string.pager_1_description, AppConfigObj.getAddFriendLimit())
            }
            4 -> {
                imgPager!!.setImageResource(R.drawable.sureuzatma)
                txTitle!!.text = resources.getString(R.string.pager_2_title)
                txDescription!!.text = resources.getString(
                    R.string.pager_2_description, AppConfigObj.getDoubleTimeLimit())
            }
            3 -> {
                imgPager!!.setImageResource(R.drawable.plus_1)
                txTitle!!.text = resources.getString(R.string.pager_0_title)
                txDescription!!.text = resources.getString(R.string.pager_0_description)
            }
            1 ->{
                imgPager!!.setImageResource(R.drawable.plus_3)
                txTitle!!.text = resources.getString(R.string.pager_2_1_title)
                txDescription!!.text = resources.getString(R.string.pager_2_1_description)
            }
            5 ->{
                imgPager!!.setImageResource(R.drawable.plus_4)
                txTitle!!.text = resources.getString(R.string.pager_2_2_title)
                txDescription!!.text = resources.getString(R.string.pager_2_2_description)
            }
            2 ->{
                imgPager!!.setImageResource(R.drawable.icon_call_pass)
                txTitle!!.text = resources.getString(R.string.fast_forward_title)
                // This branch formats through String.format with the reject count converted to
                // text, rather than passing the value to getString.
                txDescription!!.text = String.format(resources.getString(R.string.fast_forward_description), AppConfigObj.getRejectCount().toString())
            }
            0 ->{
                imgPager!!.setImageResource(R.drawable.icon_videocam)
                txTitle!!.text = getString(R.string.video_call)
                txDescription!!.text = getString(R.string.make_video_call_with_your_friend)
            }
            7 -> {
                imgPager!!.setImageResource(R.drawable.premium_read)
                txTitle!!.text = getString(R.string.stay_up_to_date)
                txDescription!!.text = getString(R.string.know_when_your_messages_have_been_read)
            }
        }
    }

    companion object {
        /**
         * The index is kept under the key "index", which initViews reads back, and fragment
         * arguments are restored when the fragment is re-created.
         */
        fun newInstance(index: Int): PagerFragment {
            val fragment = PagerFragment()
            val args = Bundle()
            args.putInt("index", index)
            fragment.arguments = args
            return fragment
        }
    }
}
