/*
 * Hosts two tabs, blind messages at position 0 and friend messages at position 1, and swaps a
 * child list fragment into container_message whenever the selected tab changes. When the view is
 * created it builds both tabs and adds a red badge to each one whose PermissionUtil flag is set.
 * It then picks the starting page from the shared companion page, which is forced to MESSAGES when
 * UserObject holds a selected conversation. It also registers static click listeners on both child
 * list classes, so a tapped row navigates from this fragment. Selecting a tab clears that tab's
 * badge and stored flag, records the page and swaps the child, while the gold label follows
 * UserAmount's LiveData.
 */
package com.elratec.renretro.fragment.messageconta

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.renretro.biduilibrary.models.blindmessage.chats.BlindConversation
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentMessageContainerBinding
import com.elratec.renretro.extentions.addFragment
import com.elratec.renretro.extentions.setOnSafeClickListener
import com.elratec.renretro.fragment.blindmessage.list.BlindMessageListFragment
import com.elratec.renretro.fragment.message.messagelist.MessageFragment
import com.elratec.renretro.model.messages.Conversation
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.UserAmount
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.utils.autoCleared
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout

class ContainerMessageFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, before onViewCreated reads it.
     */
    private var binding by autoCleared<FragmentMessageContainerBinding>()

    /**
     * One tag per tab, passed with the child fragment to addFragment.
     */
    val tagMessage = "MessageFragment"
    val tagBlindMessage = "BlindMessageFragment"


    /**
     * Held in the companion object, so the last selected page outlives this fragment instance and
     * is the tab reopened next time.
     */
    companion object {
        var page = MessagePages.BlINDMESSAGES
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMessageContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        blindMessage()

        (activity as DemoActivity).removeBadge(3)
    }

    /**
     * Tabs must be added blind first, then friend, so that indexes 0 and 1 match MessagePages
     * positions used by getTabAt and selectTab.
     */
    private fun blindMessage() {
        val tabLayout = binding.userTabs

        if (PermissionUtil.isEnableBlindMessageBadge(requireContext())) {
            // Selecting here does not swap children, because the tab listener is attached further
            // down.
            tabLayout.addTab(
                tabLayout.newTab().setText(getString(R.string.blind_messages)),
                true
            )

            val badge: BadgeDrawable? =
                tabLayout.getTabAt(0)?.getOrCreateBadge()

            // Red badge anchored at the top end, shifted left and down by 16.
            badge?.apply {
                backgroundColor = ResourcesCompat.getColor(resources, R.color.rejectCol, null)
                badgeGravity = BadgeDrawable.TOP_END
                horizontalOffset = -16
                verticalOffset = 16
            }
        } else {
            // The tab is still added when no badge is pending, so tab positions stay fixed.
            tabLayout.addTab(
                tabLayout.newTab().setText(getString(R.string.blind_messages)),
                true
            )
            // Remove badge if visibility is false
            tabLayout.getTabAt(0)?.removeBadge()
        }

        if (PermissionUtil.isEnableFriendMessageBadge(requireContext())) {
            tabLayout.addTab(
                tabLayout.newTab().setText(getString(R.string.friend_messages)),
                true
            )
            val badge: BadgeDrawable? = tabLayout.getTabAt(1)?.getOrCreateBadge()
            badge?.apply {
                backgroundColor = ResourcesCompat.getColor(resources, R.color.rejectCol, null)
                badgeGravity = BadgeDrawable.TOP_END
                horizontalOffset = -16
                verticalOffset = 16
            }
        } else {
            tabLayout.addTab(
                tabLayout.newTab().setText(getString(R.string.friend_messages)),
                true
            )
            // Remove badge if visibility is false
            tabLayout.getTabAt(1)?.removeBadge()
        }

        // A pending selected conversation overrides the stored page so the friend messages tab
        // opens.
        if (UserObject.selectedConversation != null) {
            page = MessagePages.MESSAGES
        }

        val tag: String
        // Replaced by the tab listener whenever a tab gets selected
        var fragment: BaseFragment
        if (page == MessagePages.BlINDMESSAGES) {
            tag = tagBlindMessage
            fragment = BlindMessageListFragment()
        } else {
            tag = tagMessage
            fragment = MessageFragment()
        }

        // The listener is static on the class and set before any child exists, so the first
        // child's row taps reach this fragment; any navigation exception is caught and ignored.
        BlindMessageListFragment.setListener(object : BlindMessageListFragment.BlindMessageListOnClick {
            override fun click(blindConversation: BlindConversation) {

                val action =
                    ContainerMessageFragmentDirections.actionContainerMessageFragmentToBlindMessageFragment2()
                try {
                    findNavController().navigate(action)
                } catch (e: Exception) {

                }
            }
        })

        MessageFragment.setListener(object : MessageFragment.MessageFragmentListener {
            override fun onClick(conversation: Conversation) {
                openMessage(conversation)
            }
        })

        // Each selection re-registers the matching static listener before creating the new child.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {

                    // Tab positions are compared with enum positions, so reordering tabs requires
                    // changing the enum too.
                    if (it.position == MessagePages.BlINDMESSAGES.position) {

                        // The stored flag is cleared as well, so the next onViewCreated adds no
                        // badge to this tab.
                        PermissionUtil.setisEnableBlindMessageBadge(requireContext(), false)
                        tabLayout.getTabAt(0)?.removeBadge()
                        page = MessagePages.BlINDMESSAGES
                        fragment = BlindMessageListFragment()

                        BlindMessageListFragment.setListener(object : BlindMessageListFragment.BlindMessageListOnClick {
                            override fun click(blindConversation: BlindConversation) {
                                try {
                                    val action =
                                        ContainerMessageFragmentDirections.actionContainerMessageFragmentToBlindMessageFragment2()
                                    findNavController().navigate(action)
                                } catch (e: IllegalArgumentException) {

                                }
                            }
                        })

                        // Only the blind branch reports the tab selection.
                        BIDReporter.reportSelectMessageTab("blind")
                        replaceFragment(fragment, tagBlindMessage)

                    } else if (it.position == MessagePages.MESSAGES.position) {

                        PermissionUtil.setisEnableFriendMessageBadge(requireContext(), false)
                        tabLayout.getTabAt(1)?.removeBadge()

                        page = MessagePages.MESSAGES
                        fragment = MessageFragment()

                        MessageFragment.setListener(object : MessageFragment.MessageFragmentListener {
                            override fun onClick(conversation: Conversation) {
                                openMessage(conversation)
                            }
                        })

                        replaceFragment(fragment, tagMessage)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.containerGoldAmount.setOnSafeClickListener {
            BIDReporter.reportShowCoins("messages")
            baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)

        }

        // The second addTab left tab 1 selected. With page BlINDMESSAGES, this selects tab 0,
        // fires onTabSelected and swaps in a new blind list. With page MESSAGES, the tab is
        // already selected, so only the no-op reselect callback runs.
        tabLayout.selectTab(tabLayout.getTabAt(page.position))

        // Clears the badge of the opening page; the MESSAGES start needs this because no
        // onTabSelected fires for it.
        if (page == MessagePages.BlINDMESSAGES) {
            tabLayout.getTabAt(0)?.removeBadge()
            PermissionUtil.setisEnableBlindMessageBadge(requireContext(), false)
        } else if (page == MessagePages.MESSAGES) {
            tabLayout.getTabAt(1)?.removeBadge()
            PermissionUtil.setisEnableFriendMessageBadge(requireContext(), false)
        }


        setGoldAmount()

        // The observer is bound to the view lifecycle and updates only while isFragmentLive.
        UserAmount.getAmountLiveData().observe(viewLifecycleOwner) {
            Log.printAmount("observe $it")
            if (isFragmentLive) {
                setGoldAmount()
            }
        }

        // Adds the current child; on a blind start this repeats the add already made by the
        // listener.
        replaceFragment(fragment, tag)
    }

    override fun onResume() {
        super.onResume()
        baseContext.handleSystemBarsColor(R.color.white)
    }

    /**
     * Opens the detail screen for the conversation's _id; navigation failures are ignored, so the
     * tap does nothing.
     */
    fun openMessage(conversation: Conversation) {
        try {
            val action =
                ContainerMessageFragmentDirections.actionContainerMessageFragmentToMessageDetailFragment(
                    conversation._id
                )
            findNavController().navigate(action)
        } catch (e: Exception) {

        }
    }

    /**
     * The child goes into container_message through childFragmentManager, then any progress dialog
     * is dismissed.
     */
    fun replaceFragment(fragment: Fragment, tag: String) {
        addFragment(childFragmentManager, R.id.container_message, fragment, tag)
        dismissProgressDialog()
    }



    /**
     * Shrinks the text for large values, for example 15000 gives 10F and 5000 gives 12F. At 1000
     * or below the size is left unchanged.
     */
    private fun setGoldAmount() {
        val amount = UserAmount.amount_2
        binding.goldAmount.text = amount.toString()
        if (amount > 10000) {
            binding.goldAmount.textSize = 10F
        } else if (amount > 1000) {
            binding.goldAmount.textSize = 12F
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Positions are tab indexes and must match the order of addTab calls.
     */
    enum class MessagePages(val position: Int) {
        BlINDMESSAGES(0), MESSAGES(1)
    }

    override fun isTabFragment() = true
}
