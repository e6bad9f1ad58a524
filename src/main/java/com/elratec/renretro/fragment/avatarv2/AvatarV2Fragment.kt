/*
 * Shows the signed-in user's avatar, premium badge, level and gold, and lets them choose a new
 * avatar from a horizontal list or a tabbed pager. onViewCreated builds the UserViewModel, then
 * initViews wires the clicks, registers an AvatarFlow request hook and observes the user LiveData.
 * Each user emission refreshes the header and calls fetchAvatars, which fills the list adapter and
 * builds a new pager adapter. Tapping a list item reloads the user and hands it to
 * AvatarFlow.selectAvatar; when an avatar update finishes, the gold is refreshed and the screen
 * pops itself after one second. onDestroyView swaps the hook for an empty one and drops the
 * binding.
 */
package com.elratec.renretro.fragment.avatarv2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.renretro.biduilibrary.models.user.PaidAvatar
import com.renretro.biduilibrary.models.user.User
import com.bumptech.glide.Glide
import com.elratec.renretro.BIDApp
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentAvatarV2Binding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.setTextSize
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.Avatars
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.UserAmount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AvatarV2Fragment : BaseFragment() {
    private var _binding: FragmentAvatarV2Binding? = null
    private lateinit var userViewModel: UserViewModel
    /**
     * Built again on every successful fetchAvatars and then set on the pager, so it is only read
     * after the first fetch succeeds.
     */
    private lateinit var demoCollectionPagerAdapter: DemoCollectionPagerAdapter

    /**
     * Null before onCreateView and after onDestroyView, so every use goes through a null-safe
     * call.
     */
    private val binding get() = _binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAvatarV2Binding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userViewModel = ViewModelProvider(
            this,
            UserViewModelFactory(
                api,
                baseContext.persistanceLayer
            )
        )[UserViewModel::class.java]

        initViews()
    }

    override fun onResume() {
        super.onResume()
        setGoldAmount()
        // Asks for a fresh user with the tag "view_avatar avatar onResume", so the observer from
        // initViews runs again and fetches avatars on every resume.
        userViewModel.getUser("${name()} avatar onResume")
    }

    private fun initViews() {

        binding?.close?.setOnClickListener {
            close()
        }

        binding?.textAvatar?.setLatoSemiBold(requireActivity())

        binding?.containerGoldAmount?.setOnClickListener {
            baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
        }

        // The hook runs the avatar update through the view model; on completion it refreshes the
        // amount, redraws the gold and closes the screen.
        AvatarFlow.setAvatarApiRequest(object : AvatarFlow.AvatarApiRequest {
            override fun request(avatar: String) {
                userViewModel.updateAvatar(avatar, object : UserViewModel.DoneListener {
                    override fun done() {
                        api.setAmount {
                            // Moves the view work onto the main thread inside the fragment's
                            // lifecycleScope, which is cancelled when the fragment is destroyed.
                            this@AvatarV2Fragment.lifecycleScope.launch(Dispatchers.Main) {
                                setGoldAmount()
                                val handler = Handler(
                                    Looper.getMainLooper()
                                )
                                // Waits one second before popping, so the new gold amount stays
                                // visible briefly.
                                handler.postDelayed({
                                    close()
                                }, 1000)
                            }
                        }
                    }
                })
            }
        })

        setGoldAmount()

        userViewModel.getUserLiveData().observe(viewLifecycleOwner) { user ->
            if (isFragmentLive) {
                binding?.avatarChange?.let {
                    Glide
                        .with(requireActivity())
                        .load(user.avatar.url)
                        .into(it)
                }

                if (user.isPremium) {
                    binding?.premiumImage?.show()
                } else {
                    binding?.premiumImage?.gone()
                }

                binding?.levelBar?.text = user.level.name

                // Each emission starts a new avatar fetch, using the current avatar id to mark the
                // selection and the paid list to add owned avatars.
                fetchAvatars(user.isPremium, user.avatar._id, user.paidAvatars)

                // The layout manager and adapter are set again on each emission, and the same
                // avatarAdapter instance is reused.
                binding?.let {
                    it.myAvatars.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    it.myAvatars.adapter = avatarAdapter
                }
            }
        }
    }

    /**
     * Public so the AvatarFlow hook and other callers can dismiss the screen; the pop runs on the
     * UI thread.
     */
    fun close() {
        baseContext.runOnUiThread {
            try {
                // An IllegalStateException, for example when the fragment no longer has a
                // NavController, is caught and ignored.
                findNavController().popBackStack()
            } catch (e: IllegalStateException) {
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Swaps the hook registered in initViews for one that does nothing, so a later request
        // does not reach this fragment's view model or views.
        AvatarFlow.setAvatarApiRequest(object : AvatarFlow.AvatarApiRequest {
            override fun request(avatar: String) {
            }
        })
        _binding = null
    }

    override fun name(): String {
        return "view_avatar"
    }

    /**
     * Ignores a null pick; otherwise it loads the user first, because AvatarFlow.selectAvatar
     * needs the current User along with the avatar.
     */
    var avatarAdapter = MyAvatarAdapter { avatar ->
        avatar?.let {
            userViewModel.getUserSync(
                "aavatarSelect", object : UserViewModel.UserCallBack {
                    override fun get(user: User) {
                        BIDReporter.reportAvatarSelected(avatar._id)

                        AvatarFlow.selectAvatar(api, avatar, user)
                    }
                })
        }
    }

    private fun fetchAvatars(
        isPremium: Boolean,
        userAvatarId: String,
        userPaidAvatarIds: List<PaidAvatar>
    ) {
        // Shown here and again by loading(true); loading(false) hides it after a delay.
        showProgressDialog()
        api.fetchAvatars(object : ResponseListener<Avatars> {
            override fun onResponseSuccess(response: Avatars) {
                if (isFragmentLive) {
                    val premiumAvailableList = userPaidAvatarIds.map {
                        it.id
                    } as MutableList

                    // The response must contain an avatar list, and it must include the user's
                    // current avatar, or first() throws.
                    val avatars = response.avatars!!

                    var selectedAvatar = avatars.filter {
                        it._id == userAvatarId
                    }.first()

                    demoCollectionPagerAdapter =
                        DemoCollectionPagerAdapter(
                            childFragmentManager,
                            isPremium,
                            baseContext
                        )

                    binding?.tabLayout?.setupWithViewPager(binding?.pager)

                    // Example: A is free and not premium, B is premium with goldAmount 0, and C
                    // costs 50 gold but its id is in the paid list. A premium user gets [A, B, C];
                    // anyone else gets [A, C].
                    if (isPremium) {
                        val finalUserList = avatars.filter {
                            isPremium && it.goldAmount == 0
                        }.toMutableList()
                        finalUserList.addAll(avatars.filter {
                            premiumAvailableList.contains(it._id)
                        })

                        avatarAdapter.replaceDate(
                            finalUserList, selectedAvatar
                        )

                        // Both branches pass the full list and the paid avatars to the pager
                        // adapter, which was given isPremium when it was built.
                        demoCollectionPagerAdapter.setPremiumAvatars(
                            avatars,
                            paidAvatar = userPaidAvatarIds
                        )
                    } else {
                        val finalUserList = avatars.filter {
                            !it.isPremium && it.goldAmount == 0
                        }.toMutableList()

                        finalUserList.addAll(avatars.filter {
                            premiumAvailableList.contains(it._id)
                        })

                        avatarAdapter.replaceDate(
                            finalUserList, selectedAvatar
                        )


                        demoCollectionPagerAdapter.setPremiumAvatars(
                            avatars,
                            paidAvatar = userPaidAvatarIds
                        )
                    }

                    binding?.pager?.adapter = demoCollectionPagerAdapter
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
            }

            override fun loading(isLoading: Boolean) {
                // Hides the dialog 500 ms after loading ends, on the main looper.
                if (!isLoading) {
                    val handler = Handler(
                        Looper.getMainLooper()
                    )
                    handler.postDelayed({
                        dismissProgressDialog()
                    }, 500)
                } else {
                    this@AvatarV2Fragment.showProgressDialog()
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Frees Glide's memory cache each time the screen is paused.
        Glide.get(BIDApp.getInstance()).clearMemory()
    }

    /**
     * Reads the gold from UserAmount rather than from the user object, so it is also called after
     * the avatar update finishes.
     */
    fun setGoldAmount() {
        val goldLevel = UserAmount.getAmount_2()
        binding?.goldAmount?.text = goldLevel.toString()

        // Amounts above 1000 switch to text size 12; for example, 1500 shows as "1500" at size 12.
        if (goldLevel > 1000) {
            binding?.goldAmount?.setTextSize(12)
        } else if (goldLevel > 1000) {
            binding?.goldAmount?.setTextSize(10)
        }
    }
}
