/*
 * Lets the user browse avatars and pick one, closing itself shortly after a pick. onViewCreated
 * binds UserViewModel and calls initViews, which installs callbacks on the shared AvatarFlow
 * object and observes the user's LiveData. Every user value the observer receives triggers
 * fetchAvatars, which splits the server's avatar list between the horizontal "my avatars" row and
 * a freshly built tabbed pager. onResume refreshes the gold label and requests the user again, so
 * the lists reload whenever the screen comes back. onDestroyView gives AvatarFlow a request
 * callback that does nothing, but only if the one installed here is still current.
 */
package com.lorlalor.renretro.fragment.avatarv2

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.renretro.biduilibrary.models.user.PaidAvatar
import com.renretro.biduilibrary.models.user.User
import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.setTextSize
import com.lorlalor.renretro.model.Avatar
import com.lorlalor.renretro.model.Avatars
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.OnItemClickListener
import com.lorlalor.renretro.user.UserViewModel
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.OnTrigger
import com.lorlalor.renretro.utils.UserAmount
import com.google.android.material.tabs.TabLayout

class AvatarV2Fragment : BaseFragment() {

    /**
     * Assigned in onViewCreated and scoped to this fragment; onResume and the AvatarFlow request
     * callback both read it.
     */
    private lateinit var userViewModel: UserViewModel

    /**
     * Rebuilt on every successful avatar fetch; as a lateinit, reading it before the first
     * response arrives throws.
     */
    private lateinit var demoCollectionPagerAdapter: DemoCollectionPagerAdapter

    /**
     * The request callback this instance put on AvatarFlow, kept so onDestroyView can check by
     * identity whether AvatarFlow still holds it.
     */
    private var avatarRequest: AvatarFlow.AvatarApiRequest? = null

    /**
     * Created with the fragment, so it outlives any one view. A click with a null avatar does
     * nothing; otherwise the selection is reported and passed to AvatarFlow.selectAvatar together
     * with this fragment's api.
     */
    var avatarAdapter =
        MyAvatarAdapter(object : OnItemClickListener<Avatar> {
            override fun onItemClick(avatar: Avatar?) {
                avatar?.let {
                    BIDReporter.reportAvatarSelected(avatar._id)
                    AvatarFlow.selectAvatar(api, avatar)
                }
            }
        })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_avatar_v2, container, false)
    }

    override fun getIndex(): Int {
        return 24124;
    }

    override fun isTabFragment(): Boolean {
        return false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        initViews()
    }


    override fun onResume() {
        super.onResume()
        // The gold label is refreshed first, then the user is requested; the observer set up in
        // initViews reacts to the new value by fetching avatars again. The reason string reads
        // "view_avatar avatar onResume".
        setGoldAmount()
        userViewModel.getUser("${name()} avatar onResume")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Identity check: if another screen has since installed its own callback on AvatarFlow, it
        // is left alone. Otherwise a callback that ignores requests is swapped in, so a late
        // request cannot reach this destroyed view's ViewModel or navigation.
        if (AvatarFlow.avatarApiRequest === avatarRequest) {
            AvatarFlow.avatarApiRequest = object : AvatarFlow.AvatarApiRequest {
                override fun request(avatar: String?) {}
            }
        }
        avatarRequest = null
    }

    override fun getRootView(): ViewGroup {
        // Returns a new, unattached LinearLayout on each call, not the layout inflated in
        // onCreateView.
        return LinearLayout(baseContext)
    }

    override fun name(): String {
        return "view_avatar"
    }


    private fun initViews() {
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(ContextCompat.getDrawable(baseContext, R.drawable.new_back_white))

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { close() }

        // Replaces whatever trigger AvatarFlow held with one that does nothing.
        AvatarFlow.onTrigger = object : OnTrigger {
            override fun trigged() {}
        }

        // Tapping the gold balance opens the purchase page, tagged "MyAvatars".
        requireView().findViewById<FrameLayout>(R.id.containerGoldAmount).setOnClickListener {
            baseContext.openPurchaseKTPage("MyAvatars", SubscribeActivityKT.token)
        }

        // A null avatar is ignored. Otherwise the avatar update is sent and the screen closes 300
        // ms later, without waiting for the update's done callback.
        AvatarFlow.avatarApiRequest = object : AvatarFlow.AvatarApiRequest {
            override fun request(avatar: String?) {
                if (avatar == null) return

                userViewModel.updateAvatar(api, avatar, object : UserViewModel.DoneListener {
                                        override fun done() {
                                        }
                                    })
                // close() itself switches to the UI thread, so this Handler only supplies the
                // delay.
                Handler().postDelayed({ close() }, 300)
            }
        }
        avatarRequest = AvatarFlow.avatarApiRequest
        setGoldAmount()
        // Bound to viewLifecycleOwner, so the observer is dropped along with the view. Each user
        // value refetches avatars and reattaches the horizontal layout manager and the shared
        // adapter. Values that arrive while the fragment is not live are skipped.
        userViewModel.userLiveData.observe(viewLifecycleOwner, Observer<User> { it ->
            if (!isFragmentLive) {
                return@Observer
            }

            fetchAvatars(it.isPremium, it.avatar._id, it.paidAvatars)
            requireView().findViewById<RecyclerView>(R.id.myAvatars).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.myAvatars).adapter = avatarAdapter

        })
    }

    internal fun close() {
        // Pops on the UI thread, so close can be called from a delayed or background callback.
        baseContext.runOnUiThread {
            findNavController().popBackStack()
        }
    }

    private fun fetchAvatars(isPremium: Boolean, userAvatarId: String?, userPaidAvatarsIds: List<PaidAvatar>) {
        // Shown before the call; loading(true) shows it again and loading(false) hides it after
        // 500 ms.
        showProgressDialog()
        api.fetchAvatars(object : ResponseListener<Avatars> {
            override fun onResponseSuccess(response: Avatars) {
                // A response that arrives after the fragment is gone is dropped without touching
                // any views.
                if (!isFragmentLive) {
                    return
                }
                val paidAvatarsIdsSet = userPaidAvatarsIds.map { it ->
                    it.id
                }

                val avatars = response.avatars
                // Null when no avatar id equals the user's current one.
                val myAvatar = avatars.find {
                    userAvatarId == it._id
                }
                demoCollectionPagerAdapter = DemoCollectionPagerAdapter(childFragmentManager, isPremium, baseContext)
                // Linking the tabs before the pager has an adapter works because TabLayout follows
                // adapter changes, so the tabs appear once the adapter is set at the end.
                requireView().findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(requireView().findViewById<View>(R.id.pager) as ViewPager)

                // Row contents: premium users get every free avatar (goldAmount 0) plus the ones
                // they bought; others get free non-premium avatars plus the ones they bought.
                // Example with A free, B free and premium, C priced and bought, D priced: premium
                // gives [A, B, C], otherwise [A, C].
                if (isPremium) {
                    val tmpAvatars = avatars.filter {
                        isPremium && it.goldAmount == 0
                    }.toMutableList()
                    tmpAvatars.addAll(avatars.filter {
                        paidAvatarsIdsSet.contains(it._id)
                    })
                    avatarAdapter.replaceDate(tmpAvatars, myAvatar)
                    // Both branches hand the pager the full list; the pager adapter does its own
                    // filtering.
                    demoCollectionPagerAdapter.setPremiumAvatars(avatars, userPaidAvatarsIds)

                } else {
                    val tmpAvatars = avatars.filter {
                        !it.isPremium && it.goldAmount == 0
                    }.toMutableList()
                    tmpAvatars.addAll(avatars.filter {
                        paidAvatarsIdsSet.contains(it._id)
                    })
                    avatarAdapter.replaceDate(tmpAvatars, myAvatar)
                    demoCollectionPagerAdapter.setPremiumAvatars(avatars, userPaidAvatarsIds)
                }

                // Set last, after the lists are filled, because getItem copies those lists into
                // each page.
                requireView().findViewById<ViewPager>(R.id.pager).adapter = demoCollectionPagerAdapter
            }

            override fun loading(isLoading: Boolean) {
                if (!isLoading) {
                    Handler().postDelayed({ dismissProgressDialog() }, 500)

                } else {
                    showProgressDialog()
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
            }
        })
    }

    private fun setGoldAmount() {
        // Shows the shared balance and switches to text size 12 for amounts over 1000, such as
        // 1500; smaller amounts keep the layout's size.
        val goldAmount = UserAmount.amount
        requireView().findViewById<AppCompatTextView>(R.id.goldAmount).text = goldAmount.toString()

        if (goldAmount > 1000) {
            requireView().findViewById<AppCompatTextView>(R.id.goldAmount).setTextSize(12)
        } else if (goldAmount > 1000) {
            requireView().findViewById<AppCompatTextView>(R.id.goldAmount).setTextSize(10)
        }
    }
}
