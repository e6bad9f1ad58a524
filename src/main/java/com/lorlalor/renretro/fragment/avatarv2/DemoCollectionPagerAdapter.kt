/*
 * Builds the avatar tabs for AvatarV2Fragment's pager, one MiniAvatarFragment per tab.
 * setPremiumAvatars must run before the adapter is attached to a ViewPager, because getItem gives
 * each page its list by plain field assignment. Non-premium users see a gold tab and a Plus tab,
 * while premium users see only the gold tab.
 */
package com.lorlalor.renretro.fragment.avatarv2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.renretro.biduilibrary.models.user.PaidAvatar
import com.lorlalor.renretro.R
import com.lorlalor.renretro.model.Avatar
import com.lorlalor.renretro.utils.Log

/**
 * With this behavior, only the visible page is moved to resumed; the other pages stay started.
 */
class DemoCollectionPagerAdapter(
    fm: FragmentManager,
    val isPremium: Boolean,
    var context: Context
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var premiumList: List<Avatar>? = null
    var goldList: List<Avatar>? = null

    init {
        Log.print("PagerAdapter Init")
    }


    override fun getCount(): Int {
        // Premium users get one page (index 0, gold); everyone else gets both pages.
        return if (isPremium) return 1 else 2
    }

    override fun getItem(i: Int): Fragment {
        Log.print("PagerAdapter GetItem")
        val fragment = MiniAvatarFragment()

        when(i){
            // Lists reach the page through a field rather than arguments; the "object" argument is
            // the tab number counted from 1.
            0->fragment.list = goldList
            1->fragment.list = premiumList
        }

        fragment.arguments = Bundle().apply {
            putInt("object", i + 1)
        }
        return fragment
    }


    override fun getPageTitle(position: Int): CharSequence? {
        Log.print("PagerAdapter getPageTitle")
        return when (position) {
            0 -> context.getString(R.string.golden)
            1 -> "Plus"
            else -> ""
        }
    }

    fun setPremiumAvatars(list: List<Avatar>, paidAvatar: List<PaidAvatar>) {
        Log.print("PagerAdapter setPremiumAvatars")
        val paidAvatarIds = paidAvatar.map { it -> it.id }
        premiumList = list.filter { it -> it.isPremium }
        // Plus holds every premium avatar, bought or not. Gold holds priced avatars the user has
        // not bought: for example, prices 0, 50 and 80 with the 50 one bought leave only the 80
        // one.
        goldList = list.filter { it -> it.goldAmount > 0 && !paidAvatarIds.contains(it._id) }
    }
}
