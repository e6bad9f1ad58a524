/*
 * Shows the signed-in user's profile (avatar, premium badge, level, nickname, bio, likes, language
 * flag, gold and score progress) above a three-tab area that swaps child fragments for friends,
 * friend requests and removed friends. onCreateView inflates the binding, onViewCreated builds the
 * presenter and view models and sets up the theme toggle, and initView wires click listeners, the
 * tabs and the RxBus subscriptions. Clicks go to ProfilePresenter, which calls back into the open*
 * and update* methods here. Tab titles read their counts from FriendManager and are refreshed by
 * child-fragment callbacks and RxBus events while the fragment is live, and onPause disposes those
 * subscriptions.
 */
package com.elratec.renretro.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.renretro.biduilibrary.models.user.User
import com.bumptech.glide.Glide
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentTbProfileBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setTextSize
import com.elratec.renretro.extentions.show
import com.elratec.renretro.fragment.profileFriends.FriendViewModel
import com.elratec.renretro.fragment.profileFriends.FriendsFragment
import com.elratec.renretro.fragment.profileFriends.OnTrigerFriend
import com.elratec.renretro.fragment.profileIncomingRequest.OnTrigerInComingFriend
import com.elratec.renretro.fragment.profileIncomingRequest.RequestTabFragment
import com.elratec.renretro.fragment.trashFragment.FriendTrashFragment
import com.elratec.renretro.model.user.Score
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserAmount
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable

/**
 * Acts as the View side of the profile contract: the presenter drives navigation and data updates
 * through the overridden methods, while tab and gold handling stay local.
 */
class ProfileTabFragment : BaseFragment(), ProfileContractInterface.View {
    /**
     * Nullable backing field for the view binding, so views are not kept after the view hierarchy
     * is destroyed; setGoldAmount and updateViewData check it for null before touching views.
     */
    private var _binding: FragmentTbProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTbProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here is what makes the null checks in setGoldAmount and
        // updateViewData return early for late answers.
        _binding = null
    }

    lateinit var presenter: ProfilePresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is made on each view creation with this fragment as its view, so
        // presenter callbacks target the current view instance.
        presenter = ProfilePresenter(this, getApi(), baseContext.getPersistanceLayer())

        val factory = UserViewModelFactory(getApi(), baseContext.getPersistanceLayer())
        // The factory passes the API and persistence layer into UserViewModel, and the provider
        // scopes the instance to this fragment so it survives configuration changes.
        userViewModel = ViewModelProvider(this, factory)[UserViewModel::class.java]

        friendViewModel = ViewModelProvider(this)[FriendViewModel::class.java]

        // Observe changes in the LiveData for user data
        userViewModel.getUserLiveData().observe(viewLifecycleOwner, Observer { user: User? ->
            updateViewData(
                user!!
            )
        })

        // The toggle icon mirrors the stored theme flag: dark icon when the flag says dark, light
        // icon otherwise.
        if (PermissionUtil.isDarkTheme(baseContext)) {
            binding.switchTheme.setImageDrawable(
                ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.dark_mode_icon,
                    null
                )
            )
        } else {
            binding.switchTheme.setImageDrawable(
                ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.light_mode_icon,
                    null
                )
            )
        }
        // Flips the stored flag first, then applies the matching night mode;
        // AppCompatDelegate.setDefaultNightMode recreates started activities, so the new theme
        // takes effect on recreation.
        binding.switchTheme.setOnClickListener(View.OnClickListener { v: View? ->
            if (PermissionUtil.isDarkTheme(baseContext)) {
                PermissionUtil.setDarkTheme(baseContext, false)

                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                (getActivity() as DemoActivity).setNavBack(false)
            } else {
                PermissionUtil.setDarkTheme(baseContext, true)

                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                (getActivity() as DemoActivity).setNavBack(true)
            }
        })
    }

    /**
     * Builds the three child fragments, the tabs and the event subscriptions; the tab listener is
     * added only after the tabs exist, so its position indices match the order set in addTabTexts.
     */
    override fun initView() {
        binding.avatarContainer.setOnClickListener(View.OnClickListener { v: View? -> presenter.clickAvatar() })
        binding.language.setOnClickListener(View.OnClickListener { v: View? -> presenter.clickChangeLanguage() })
        binding.edit.setOnClickListener(View.OnClickListener { v: View? ->
            presenter.clickProfileEdit()
        })

        binding.settings.setOnClickListener(View.OnClickListener { v: View? -> presenter.clickSettings() })

        // Both child callbacks ignore their string argument and just recount the tabs from
        // FriendManager, and only while isFragmentLive holds so tabLayout is not touched on a dead
        // fragment.
        friendsFragment = FriendsFragment.newInstance(object : OnTrigerFriend {
            override fun trigInComingFriend(friend: String) {
                if (isFragmentLive) {
                    updateTabTexts()
                }
            }

            override fun trig(listFriendSize: String) {
                if (isFragmentLive) {
                    updateTabTexts()
                }
            }
        })
        requestTabFragment = RequestTabFragment.newInstance(object : OnTrigerInComingFriend {
            override fun trig(listFriendSize: String) {
                if (isFragmentLive) {
                    updateTabTexts()
                }
            }

            override fun trigFriend(friendSize: String) {
                if (isFragmentLive) {
                    updateTabTexts()
                }
            }
        })

        friendTrashFragment = FriendTrashFragment.newInstance()

        tabLayout = binding.userTabs

        // Adds the tabs in the fixed order friends (0), requests (1), removed (2); updateTabTexts
        // and onTabSelected rely on these positions.
        addTabTexts()

        setGoldAmount()
        binding.containerGoldAmount.setOnClickListener(View.OnClickListener { view1: View? ->
            BIDAppReporter.getInstance().reportShowCoins("Profile")
            // Reports the coin tap with the source "Profile" before opening the gold purchase
            // flow.
            baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
        })

        // Each of the four RxBus streams below only triggers a tab-title recount; they are kept in
        // fields so onPause can dispose them.
        disposableFriends =
            RxBus.listen(RxEvent.EventFriendResponse::class.java).subscribe {
                if (isFragmentLive) {
                    updateTabTexts()
                }
            }

        disposableDeleted =
            RxBus.listen(RxEvent.EventRemovedFriends::class.java).subscribe {
                if (isFragmentLive) {
                    updateTabTexts()
                }
            }

        disposableEventProfileFriend =
            RxBus.listen(RxEvent.EventProfileFriend::class.java).subscribe {
                if (isFragmentLive) {
                    updateTabTexts()
                }
            }

        disposableEventProfileRemoveFriend =
            RxBus.listen(RxEvent.EventProfileRemoveFriend::class.java).subscribe {
                if (isFragmentLive) {
                    updateTabTexts()
                }
            }


        // Maps tab position to child fragment; positions outside 0 to 2 fall through the when and
        // do nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val position = tab.position
                    when (position) {
                        0 -> replaceFragment(friendsFragment)
                        1 -> replaceFragment(requestTabFragment)
                        2 -> replaceFragment(friendTrashFragment)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Selecting the first tab in addTabTexts happened before this listener existed, so the
        // friends list is shown explicitly here.
        replaceFragment(friendsFragment)
    }

    /**
     * Recomputes all three tab titles from FriendManager: a count suffix is added only when the
     * count is above zero, e.g. 3 pending plus 2 incoming requests gives the requests title
     * followed by " (5)", and 0 gives the bare title. getTabAt returns null for a missing index,
     * so the safe call skips that tab.
     */
    private fun updateTabTexts() {

        if (FriendManager.getFriendList().isEmpty() != true) {
            tabLayout.getTabAt(0)?.text =
                getString(R.string.string_friends_fmt) + " (" + FriendManager.getFriendList().size + ")"
        } else{
            tabLayout.getTabAt(0)?.text = getString(R.string.string_friends_fmt)
        }
        if (FriendManager.getPendingFriendRequests().size + FriendManager.getInComingFriends().size > 0) {
            tabLayout.getTabAt(1)?.text =
                getString(R.string.in_comings_framgent_requests) + " (" + (FriendManager.getPendingFriendRequests().size + FriendManager.getInComingFriends().size) + ")"
        }else{
            tabLayout.getTabAt(1)?.text =
                getString(R.string.in_comings_framgent_requests)
        }
        if (FriendManager.getRemovedFriends().isEmpty() != true) {

            tabLayout.getTabAt(2)?.text =
                getString(R.string.friend_recovery_title) + " (" + FriendManager.getRemovedFriends().size + ")"
        } else{
            tabLayout.getTabAt(2)?.text = getString(R.string.friend_recovery_title)
        }
    }

    /**
     * Uses the same title rules as updateTabTexts but creates the tabs; only the friends tab is
     * added with selection set to true.
     */
    private fun addTabTexts() {
        if (FriendManager.getFriendList().isEmpty() != true) {
            binding.userTabs.addTab(
                binding.userTabs.newTab().setText(getString(R.string.string_friends_fmt) + " (" + FriendManager.getFriendList().size + ")"),
                true
            )
        } else{
            binding.userTabs.addTab(
                binding.userTabs.newTab().setText(getString(R.string.string_friends_fmt)),true
            )
        }
        if (FriendManager.getPendingFriendRequests().size + FriendManager.getInComingFriends().size > 0) {
            binding.userTabs.addTab(
                binding.userTabs.newTab()
                    .setText(getString(R.string.in_comings_framgent_requests) + " (" + (FriendManager.getPendingFriendRequests().size + FriendManager.getInComingFriends().size) + ")")
            )

        }else{
            binding.userTabs.addTab(
                binding.userTabs.newTab()
                    .setText(getString(R.string.in_comings_framgent_requests))
            )

        }
        if (FriendManager.getRemovedFriends().isEmpty() != true) {
            binding.userTabs.addTab(
                binding.userTabs.newTab()
                    .setText(getString(R.string.friend_recovery_title) + " (" + FriendManager.getRemovedFriends().size + ")")
            )
        } else{
            binding.userTabs.addTab(
                binding.userTabs.newTab()
                    .setText(getString(R.string.friend_recovery_title))
            )


        }
    }

    /**
     * Shows the stored gold amount and shrinks the text for long numbers: 15000 gets size 10, 5000
     * gets size 12, and 1000 or less keeps the current size, since neither branch resets it.
     */
    fun setGoldAmount() {
        // Gold and user answers can arrive after onDestroyView has cleared the binding.
        if (_binding == null) return
        val amount = UserAmount.getAmount_2()
        binding.goldAmount.setText(amount.toString())

        if (amount > 10000) {
            binding.goldAmount.setTextSize(10)
        } else if (amount > 1000) {
            binding.goldAmount.setTextSize(12)
        }
    }

    /**
     * commitAllowingStateLoss lets the swap run even after state has been saved instead of
     * throwing, at the cost that such a change can be lost if the fragment is restored. Any open
     * progress dialog is dismissed afterwards.
     */
    fun replaceFragment(fragment: Fragment) {
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.frame_container, fragment)
        transaction.commitAllowingStateLoss()
        dismissProgressDialog()
    }

    /**
     * Fills the header from the user; when the user's language has no entry in
     * Constants.languageMap the flag falls back to the "tr" entry, which the !! expects to exist.
     */
    override fun updateViewData(user: User) {
        if (_binding == null) return
        Glide.with(this.requireActivity()).load(user.avatar.url).into(binding.avatarChange)
        if (user.isPremium) {
            binding.premiumImage.show()
        } else {
            binding.premiumImage.gone()
        }
        binding.levelBar.setText((user.level.name))
        binding.nickname.setText(user.nickname)
        binding.nickname.setLatoBold(requireActivity())

        // A null or empty biography shows the write-about-yourself prompt instead.
        if (!user.biography.isNullOrEmpty()) {
            binding.bio.setText(user.biography)
        } else {
            binding.bio.setText(getString(R.string.profile_write_yourself))
        }

        if (binding.totalLikeCount != null) {
            binding.totalLikeCount.setText(user.totalLikeCount.toString())
        }
        if (Constants.languageMap(baseContext)[user.language] != null) {
            Glide.with(requireContext())
                .load(Constants.languageMap(baseContext)[user.language]!!.resId)
                .into(binding.language)
        } else {
            Glide.with(binding.language.context)
                .load(Constants.languageMap(baseContext)["tr"]!!.resId)
                .into(binding.language)
        }
    }

    override fun updateScoreData(score: Score) {
        Log.printScore(score.scorePercense.toString())
        // scorePercense is used directly as the progress bar value.
        binding.profileProgressBar.progress = score.scorePercense
    }



    /**
     * NavController.navigate throws IllegalArgumentException when the action is unknown from the
     * current destination, e.g. after a fast double tap has already left this screen; the
     * exception is swallowed and the click is still reported.
     */
    override fun openSettings() {
        try {
            findNavController().navigate(R.id.action_profileTabFragment_to_settingsFragment)
        } catch (exception: IllegalArgumentException) {
        }
        BIDReporter.reportClickSettings()
    }

    override fun openProfileEdit() {
        try {
            findNavController().navigate(R.id.action_profileTabFragment_to_profileEditFragment)
        } catch (exception: IllegalArgumentException) {
        }
        BIDReporter.reportEditProfile()
    }

    /**
     * Navigates only while the current destination is this fragment, which avoids the exception
     * the other open methods catch. The lang argument is replaced by the cached user's language
     * when a user exists, or by "tr" if that language is not in the map; e.g. a user language
     * missing from the map sends "tr".
     */
    override fun openChangeLanguage(lang: String) {
        BIDReporter.reportLanguageFromProfile()
        val navController = findNavController()
        val currentDestination = navController.currentDestination

        if (currentDestination != null && currentDestination.id == R.id.profileTabFragment) {
            val languageFragment =
                ProfileTabFragmentDirections.actionProfileTabFragmentToLanguageFragment()
            languageFragment.setLANG(lang)
            val user = UserViewModel.getUserX()
            if (user != null) {
                if (Constants.languageMap(baseContext)[user.language] != null) {
                    languageFragment.setLANG(user.language)
                } else {
                    languageFragment.setLANG("tr")
                }
            }
            languageFragment.setPROFILE(true)
            navController.navigate(languageFragment)
        }
    }

    /**
     * Uses the same current-destination guard as openChangeLanguage, reporting the open with this
     * screen's name before navigating.
     */
    override fun openAvatar(avatarid: String, premium: Boolean) {
        val navController = findNavController()


        val currentDestination = navController.currentDestination

        if (currentDestination != null && currentDestination.id == R.id.profileTabFragment) {
            BIDReporter.reportOpenAvatar(name())
            navController.navigate(R.id.action_profileTabFragment_to_avatarV2Fragment)
        }
    }

    /**
     * Refreshes gold and score on every resume, then loads the user both through the LiveData path
     * observed in onViewCreated and through a direct callback, and both end in updateViewData.
     */
    override fun onResume() {
        super.onResume()
        setGoldAmount()
        presenter.fetchScore()
        userViewModel.getUser("ProfileTabFragment")
        userViewModel.getUserSync(
            "onProfile",
            object : UserViewModel.UserCallBack {
                override fun get(user: User) {
                    updateViewData(user)
                }
            },
            true
        )
    }

    fun fetchUser() {
        presenter.fetchUser()
    }

    var disposable: Disposable? = null

    /**
     * Disposes the optional disposable and the four RxBus subscriptions made in initView; nothing
     * in onResume subscribes them again.
     */
    override fun onPause() {
        super.onPause()
        if (disposable != null && disposable?.isDisposed() != true) {
            disposable?.dispose()
        }
        dispose(disposableEventProfileFriend)
        dispose(disposableEventProfileRemoveFriend)
        dispose(disposableFriends)
        dispose(disposableDeleted)
    }

    /**
     * Disposes only if not already disposed, so calling it twice on the same subscription is
     * harmless.
     */
    fun dispose(disposable: Disposable) {
        if (!disposable.isDisposed()) {
            disposable.dispose()
        }
    }


    /**
     * The lateinit fields below are assigned in onViewCreated or initView and throw
     * UninitializedPropertyAccessException if read before that.
     */
    lateinit var userViewModel: UserViewModel
    lateinit var friendsFragment: FriendsFragment
    lateinit var requestTabFragment: RequestTabFragment
    lateinit var friendTrashFragment: FriendTrashFragment
    lateinit var tabLayout: TabLayout
    lateinit var disposableFriends: Disposable
    lateinit var disposableDeleted: Disposable
    lateinit var disposableEventProfileFriend: Disposable
    lateinit var disposableEventProfileRemoveFriend: Disposable
    var myText: String? = null
    lateinit var friendViewModel: FriendViewModel

    /**
     * Returns true so the base class treats this screen as a tab fragment.
     */
    override fun isTabFragment(): Boolean {
        return true
    }


    /**
     * Screen name used when reporting, e.g. passed to reportOpenAvatar in openAvatar.
     */
    override fun name(): String {
        return "view_profile"
    }
}
