/*
 * Supplies the avatar pager's pages. setPremiumAvatars splits one avatar list into a gold list and
 * a premium list, and getItem passes one of them to a new MiniAvatarFragment. Behavior 1, passed
 * to FragmentStatePagerAdapter, keeps only the current page resumed. The lists must be set before
 * the pager asks for a page, or that page gets null.
 */
package com.elratec.renretro.fragment.avatarv2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.renretro.biduilibrary.models.user.PaidAvatar
import com.elratec.renretro.R
import com.elratec.renretro.model.Avatar
import com.elratec.renretro.utils.Log

class DemoCollectionPagerAdapter(fm: FragmentManager, isPremium: Boolean, context: Context) : FragmentStatePagerAdapter(fm, 1) {
    var premiumList: List<Avatar>? = null
    var goldList: List<Avatar>? = null
    val isPremium: Boolean
    var context: Context

    override fun getPageTitle(position: Int): CharSequence {
        Log.print("PagerAdapter getPageTitle")
        when (position) {
            0 -> return context.getString(R.string.goldavatars)

            1 -> return context.getString(R.string.plusAvatars)
        }
        return ""
    }

    /**
     * Lists are assigned by reference rather than through arguments, so only fragments created
     * after setPremiumAvatars see its result. The "object" argument holds the 1-based page number.
     */
    override fun getItem(position: Int): Fragment {
        Log.print("PagerAdapter GetItem")
        val fragment: MiniAvatarFragment = MiniAvatarFragment()
        when(position) {
            0 -> {
                fragment.list = goldList
            }
            1 -> {
                fragment.list = premiumList
            }
        }
        val args = Bundle()
        args.putInt("object", position + 1)
        fragment.arguments = args
        return fragment
    }

    fun setPremiumAvatars(list: List<Avatar>, paidAvatar: List<PaidAvatar>){
        Log.print("PagerAdapter setPremiumAvatars")
        val ids: MutableList<String?> = ArrayList<String?>()
        for (avatar in paidAvatar) {
            ids.add(avatar.id)
        }

        // An avatar can be both premium and gold, so it can land in both lists. For example, paid
        // ids [a] with a (gold 5) and b (gold 3, premium) give gold [b] and premium [b].
        val plusAvatars = list.filter { object1 -> object1.isPremium }
        premiumList = plusAvatars

        // Gold avatars the user has already paid for are left out
        val goldAvatars = list.filter { avatar:Avatar -> avatar.goldAmount > 0 && !ids.contains(avatar._id)  }
        goldList = goldAvatars
    }

    override fun getCount(): Int {
        // Premium users get only page 0, the gold page, so the plus page is never built for them.
        return if (isPremium) 1 else 2
    }

    init {
        this.isPremium = isPremium
        this.context = context
        Log.print("PagerAdapter Init")
    }
}
