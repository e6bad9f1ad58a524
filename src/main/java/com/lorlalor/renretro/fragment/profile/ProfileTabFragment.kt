/*
 * Runs the profile tab screen. It shows the user's avatar, nickname, bio, language flag, score
 * progress and gold balance, and a three-tab strip that swaps friends, incoming requests and
 * removed friends into a child container. Taps on the header widgets go to ProfilePresenter, which
 * calls back into the open* and update* methods here. User data arrives both from the presenter
 * through updateViewData and from UserViewModel's LiveData through updateUserViewData. initView
 * needs rootView from onCreateView, and its Rx subscriptions live in viewDisposables until
 * onDestroyView clears them.
 */
package com.lorlalor.renretro.fragment.profile

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.renretro.biduilibrary.models.user.User
import com.budiyev.android.circularprogressbar.CircularProgressBar
import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.setTextSize
import com.lorlalor.renretro.fragment.profileFriends.FriendsFragment
import com.lorlalor.renretro.fragment.profileFriends.OnTrigerFriend
import com.lorlalor.renretro.fragment.profileIncomingRequest.IncomingFragment
import com.lorlalor.renretro.fragment.profileIncomingRequest.OnTrigerInComingFriend
import com.lorlalor.renretro.fragment.trashFragment.FriendTrashFragmet
import com.lorlalor.renretro.model.gold.UserGold
import com.lorlalor.renretro.model.user.Score
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.newdesign.custom.BIDAvatar
import com.lorlalor.renretro.user.UserViewModel
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDObserver
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.FriendManager
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent
import com.lorlalor.renretro.utils.UserAmount
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ProfileTabFragment : BaseFragment(), ProfileContractInterface.View {
  /**
   * Disposed in onPause when it is set and still active.
   */
  var disposable: Disposable? = null
  /**
   * Holds every subscription opened in initView, so onDestroyView can drop them together with the
   * view.
   */
  private val viewDisposables = CompositeDisposable()
  /**
   * f1, f2 and f3 are the children for tab positions 0, 1 and 2. They are built in initView and
   * picked by setCurrentTabFragment.
   */
  lateinit var f1: FriendsFragment
  lateinit var f2: IncomingFragment
  lateinit var f3: FriendTrashFragmet
  lateinit var presenter: ProfilePresenter
  lateinit var rootView: View
  lateinit var lytRoot: RelativeLayout
  lateinit var avatar: BIDAvatar
  lateinit var nickname: TextView
  lateinit var language: ImageView
  lateinit var bio: TextView
  lateinit var editButton: ImageView
  lateinit var settingsButton: ImageView
  lateinit var progresBar: CircularProgressBar
  lateinit var goldAmount: AppCompatTextView
  lateinit var tabLayout: TabLayout
  /**
   * Returned by getIndex. Nothing here changes it from 0.
   */
  var indexx = 0

  lateinit var userViewModel: UserViewModel

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    super.onCreateView(inflater, container, savedInstanceState)
    rootView = inflater.inflate(R.layout.fragment_tb_profile, container, false)
    // Scoped to this fragment, so the same UserViewModel is used while the fragment exists, even
    // if its view is rebuilt.
    userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
    return rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter = ProfilePresenter(this, getApi(), baseContext.persistanceLayer, baseContext.globalsX)

    // Tied to viewLifecycleOwner, so emissions stop reaching the widgets once the view is
    // destroyed.
    userViewModel.userLiveData.observe(viewLifecycleOwner, Observer {
      updateUserViewData(it)
    })

    rootView.tag = tag
  }

  override fun initView() {
    // Runs before the tab titles are built, because the third title reads
    // FriendManager.getRemovedFriends().size at that moment.
    FriendManager.fetch()

    // Looked up on the full inflated view, before rootView is narrowed to the lytRoot container
    // below.
    tabLayout = rootView.findViewById(R.id.user_tabs)
    lytRoot = rootView.findViewById(com.elratec.renretro.R.id.lytRoot)
    // The remaining views are looked up inside the lytRoot container
    rootView = rootView.findViewById(com.elratec.renretro.R.id.lytRoot)
    avatar = rootView.findViewById(com.elratec.renretro.R.id.avatar)
    nickname = rootView.findViewById(com.elratec.renretro.R.id.nickname)
    language = rootView.findViewById(R.id.language)
    bio = rootView.findViewById(R.id.bio)
    editButton = rootView.findViewById(R.id.edit)
    settingsButton = rootView.findViewById(R.id.settings)
    progresBar = rootView.findViewById(R.id.profile_progress_bar)
    goldAmount = rootView.findViewById(com.elratec.renretro.R.id.goldAmount)

    avatar.setOnClickListener {
      presenter.clickAvatar()
    }
    language.setOnClickListener {
      presenter.clickChangeLanguage()
    }
    editButton.setOnClickListener {
      presenter.clickProfileEdit()
    }
    settingsButton.setOnClickListener {
      presenter.clickSettings()
    }

    // Both callbacks rewrite tab 0 and tab 1 titles with the given count. The !! on getTabAt
    // throws if the tabs have not been added yet.
    f1 = FriendsFragment.newInstance(object : OnTrigerFriend {
      override fun trig(listSize: String) {
        tabLayout.getTabAt(0)!!.text = getString(R.string.string_friends_fmt, listSize)
      }

      override fun trigInComingFriend(friend: String) {
        tabLayout.getTabAt(1)!!.text = getString(R.string.in_comings_framgent_requests, friend)
      }
    })

    f2 = IncomingFragment.newInstance(object : OnTrigerInComingFriend {
      override fun trigFriend(friendSize: String) {
        tabLayout.getTabAt(0)!!.text = getString(R.string.string_friends_fmt, friendSize)
      }

      override fun trig(listFriendSize: String) {
        tabLayout.getTabAt(1)!!.text = getString(R.string.in_comings_framgent_requests, listFriendSize)
      }
    })
    // Fills the recovery title's format argument with x, for example x = 3 gives the title with 3.
    // The tab lookup here is null-safe.
    f3 = FriendTrashFragmet.newInstance(object : FriendTrashFragmet.CountTracker {
      override fun setCount(x: Int) {
        val tabAt = tabLayout.getTabAt(2);

        tabAt?.text = String.format(getString(R.string.friend_recovery_title), x)
      }
    })

    tabLayout.background = ContextCompat.getDrawable(baseContext, R.drawable.tab_color_selector)

    // The first tab is added as selected before the listener exists, so no callback fires and tab
    // 0's fragment is attached explicitly below.
    tabLayout.addTab(tabLayout.newTab().setText(R.string.string_friends), true)
    tabLayout.addTab(tabLayout.newTab().setText(R.string.in_comings_framgent_requests))
    tabLayout.addTab(tabLayout.newTab().setText(baseContext.getString(R.string.friend_recovery_title, FriendManager.getRemovedFriends().size)))
    setCurrentTabFragment(0)

    // Bound after the tabs are added, so building them does not trigger extra fragment
    // replacements.
    bindWidgetsWithAnEvent()

    // Shows the cached UserAmount value right away, before userGoldPublish emits anything.
    setGoldAmount()
    // Uses the fragment's own view rather than rootView, which now points at lytRoot. The !!
    // throws if the view is gone.
    view!!.findViewById<FrameLayout>(R.id.containerGoldAmount).setOnClickListener{
      BIDAppReporter.getInstance().reportShowCoins("Profile")
      baseContext.openPurchaseKTPage("ProfileTabFragment", SubscribeActivityKT.token)
    }

    // Each UserGold emission overwrites the gold text. Unlike setGoldAmount, this path leaves the
    // text size unchanged. Errors are ignored.
    baseContext.globalsX.userGoldPublish
        .subscribe(object : io.reactivex.Observer<UserGold>{
          override fun onComplete() {
          }

          override fun onSubscribe(d: Disposable) {
            viewDisposables.add(d)
          }

          override fun onNext(t: UserGold) {
            goldAmount.text = t.amount.toString() + ""
          }

          override fun onError(e: Throwable) {
          }
        })

    // Updates the friends and incoming-request tab titles only while isFragmentLive holds.
    RxBus.listen(RxEvent.EventProfileFriend::class.java)
        .subscribe(object : io.reactivex.Observer<RxEvent.EventProfileFriend> {
          override fun onComplete() {
          }

          override fun onSubscribe(d: Disposable) {
            viewDisposables.add(d)
          }

          override fun onNext(t: RxEvent.EventProfileFriend) {
            if (isFragmentLive) {
              tabLayout.getTabAt(0)?.text = "" + String.format(getString(R.string.string_friends_fmt), t.friendListSize)
              tabLayout.getTabAt(1)?.text = "" + String.format(getString(R.string.in_comings_framgent_requests), t.inComingfriendListSize)
            }
          }

          override fun onError(e: Throwable) {
          }
        })
    // Rewrites the recovery tab title with the removed-friend count when the fragment is live.
    RxBus.listen(RxEvent.EventProfileRemoveFriend::class.java)
        .subscribe(object : BIDObserver<RxEvent.EventProfileRemoveFriend>() {
          override fun onNext(t: RxEvent.EventProfileRemoveFriend) {
            if (isFragmentLive) {
              tabLayout.getTabAt(2)?.text = "" + String.format(getString(R.string.friend_recovery_title), t.removeFriendListSize)
            }
          }

          override fun onComplete() {
          }

          override fun onError(e: Throwable) {
          }

          override fun onSubscribe(d: Disposable) {
            viewDisposables.add(d)
          }
        })

  }

  /**
   * Shrinks the text for long numbers: 25000 gives size 10, 5000 gives size 12, and 1000 or less
   * keeps the current size. Nothing resets the size if the amount later drops.
   */
  private fun setGoldAmount() {
    val amount = UserAmount.amount
    goldAmount.text = amount.toString() + ""
    if (amount > 10000) {
      goldAmount.setTextSize(10)
    } else if (amount > 1000) {
      goldAmount.setTextSize(12)
    }
  }

  /**
   * Bind appropriate fragment with Tabs
   */
  private fun setCurrentTabFragment(tabPosition: Int) {
    // The progress dialog is dismissed inside replaceFragment. Only tabs 0 and 1 send a click
    // report.
    showProgressDialog()
    when (tabPosition) {
      0 -> {
        BIDAppReporter.getInstance().reportBID_click_friends()
        replaceFragment(f1)
      }
      1 -> {
        BIDAppReporter.getInstance().reportBID_click_requested()
        replaceFragment(f2)
      }
      2 -> replaceFragment(f3)
    }
  }

  /**
   * Shows the given child fragment in the tab content container
   */
  fun replaceFragment(fragment: androidx.fragment.app.Fragment) {
    // commitAllowingStateLoss lets the replace go through even after state is saved, at the cost
    // of the transaction possibly being lost on restore. Commit is asynchronous, so the dialog may
    // close before the child fragment appears.
    val ft = childFragmentManager.beginTransaction()
    ft.replace(R.id.frame_container, fragment)
    ft.commitAllowingStateLoss()
    dismissProgressDialog()
  }

  /**
   * Adding [onTabSelected] listener to get selected tab position
   */
  private fun bindWidgetsWithAnEvent() {
    // Only a new selection swaps the child. Reselecting the current tab does nothing.
    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab) {
        setCurrentTabFragment(tab.position)
      }

      override fun onTabUnselected(tab: TabLayout.Tab) {}

      override fun onTabReselected(tab: TabLayout.Tab) {}
    })

  }

  /**
   * Called by the presenter with the Room user. A null or empty biography falls back to the "write
   * yourself" text. The level badge is shown only when level is set.
   */
  override fun updateViewData(user: com.lorlalor.renretro.room.entity.User) {
    avatar.data(user.avatar.url, user.isPremium)
    nickname.text = user.nickname

    if (user.biography == null) {
      bio.text = baseContext.getString(R.string.profile_write_yourself)
    } else if (user.biography.isNotEmpty()) {
      bio.text = user.biography
    } else {
      bio.text = getString(R.string.profile_write_yourself)
    }
    if (user.level != null) {
      avatar.showLevelBadge(user.level!!.name)
    }
    // The !! throws if user.language has no entry in Constants.languageMap.
    val v = Constants.languageMap(baseContext)[user.language]
    Picasso.get().load(v!!.resId).into(language)
  }

  /**
   * Fed by userLiveData. Unlike updateViewData, level is used without a null check. The biography
   * is shown only when it is non-null and non-empty.
   */
  fun updateUserViewData(user: User) {
    avatar.data(user.avatar.url, user.isPremium)
    nickname.text = user.nickname

    if (user.biography?.isNotEmpty() == true) {
      bio.text = user.biography
    } else {
      bio.text = getString(R.string.profile_write_yourself)
    }
    avatar.showLevelBadge(user.level.name)
    val v = Constants.languageMap(baseContext)[user.language]
    Picasso.get().load(v!!.resId).into(language)
  }

  override fun updateScoreData(score: Score) {
    Log.printScore(score.scorePercense.toString())
    // Sets the circular bar straight from scorePercense.
    progresBar.progress = score.scorePercense
  }

  /**
   * navigate throws IllegalArgumentException when this action is not valid from the current
   * destination. That exception is swallowed, and the click is reported either way.
   */
  override fun openSettings() {
    try {
      findNavController().navigate(R.id.action_profileTabFragment_to_settingsFragment)
    } catch (e: IllegalArgumentException) {
    }
    BIDReporter.reportClickSettings()
  }

  override fun openProfileEdit() {
    try {
      findNavController().navigate(R.id.action_profileTabFragment_to_profileEditFragment)
    } catch (e: IllegalArgumentException) {
    }
    BIDReporter.reportEditProfile()
  }

  /**
   * The report goes out before the destination check, so it is sent even when navigation is
   * skipped.
   */
  override fun openChangeLanguage(lang: String) {
    BIDReporter.reportLanguageFromProfile()
    val navController = findNavController()
    // Navigates only while this fragment is the current destination, which prevents firing the
    // action from another screen.
    if (navController.currentDestination == null || navController.currentDestination!!.id != R.id.profileTabFragment) {
      return
    }
    val action = ProfileTabFragmentDirections.actionProfileTabFragmentToLanguageFragment()
    action.setLANG(lang)
    // A non-null UserViewModel.userX language overrides the lang argument set just above.
    val userX = UserViewModel.userX
    if (userX != null) {
      action.setLANG(userX.language)
    }
    action.setPROFILE(true)
    navController.navigate(action as NavDirections)
  }

  override fun openAvatar(avatarid: String, premium: Boolean) {
    val navController = findNavController()
    if (navController.currentDestination == null || navController.currentDestination!!.id != R.id.profileTabFragment) {
      return
    }
    // Unlike openChangeLanguage, the report is sent only after the destination check passes.
    BIDReporter.reportOpenAvatar(name())
    navController.navigate(R.id.action_profileTabFragment_to_avatarV2Fragment)
  }

  override fun getIndex(): Int {
    return indexx
  }

  /**
   * Returns the lytRoot container rather than the inflated root.
   */
  override fun getRootView(): ViewGroup {
    return lytRoot
  }

  /**
   * Refreshes gold, score and user on every resume. A second getUser runs 300 ms later on the main
   * looper, guarded by isFragmentLive because the posted runnable is never cancelled.
   */
  override fun onResume() {
    super.onResume()
    setGoldAmount()
    presenter.fetchScore()
    userViewModel.getUser()
    Handler().postDelayed(object : Runnable {
      override fun run() {
        if (isFragmentLive) {
          userViewModel.getUser()
        }
      }
    }, 300)
  }

  /**
   * Delegates the reload to the presenter, which reports back through updateViewData.
   */
  fun fetchUser() {
    presenter.fetchUser()
  }

  override fun onPause() {
    super.onPause()
    if (disposable != null && disposable?.isDisposed == false) {
      disposable?.dispose()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // clear disposes every collected subscription but keeps the container usable, so a later
    // initView can add new ones.
    viewDisposables.clear()
  }

  override fun isTabFragment(): Boolean {
    return true
  }

  /**
   * Also used as the screen name in the avatar report.
   */
  override fun name(): String {
    return "view_profile"
  }
}
