/*
 * Shows one pager page's avatars in a four-column grid and starts the avatar purchase flow when
 * one is tapped. The list comes from the pager adapter before the view exists or, after the
 * fragment is recreated, from JSON saved in onSaveInstanceState. onCreateView inflates the layout,
 * and onViewCreated then builds the adapter and the user view model. The click listener needs that
 * view model, which is ready before any cell can be tapped.
 */
package com.elratec.renretro.fragment.avatarv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.model.Avatar
import com.elratec.renretro.ui.OnItemClickListener
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.Log

// Instances of this class are fragments representing a single
// object in our collection.
class MiniAvatarFragment : BaseFragment() {
    var list: List<Avatar>? = null
    lateinit var userViewModel: UserViewModel
    /**
     * Fetches the user first, then makes the same AvatarFlow call for premium and for gold
     * avatars. An avatar that is neither premium nor gold does nothing.
     */
    private val objectListenerForAvatar: OnItemClickListener<Avatar> = OnItemClickListener { avatar: Avatar ->
        userViewModel.getUserSync("PaidAvatar", object :
            UserViewModel.UserCallBack {
                override fun get(user: User) {
                    if (avatar.isPremium) {
                        AvatarFlow.selectAvatarHaveNot(
                            layoutInflater = layoutInflater,
                            baseContext = baseContext,
                            api = api,
                            avatar = avatar,
                            user = user
                        )
                    } else if (avatar.goldAmount > 0) {
                        AvatarFlow.selectAvatarHaveNot(
                            layoutInflater = layoutInflater,
                            baseContext = baseContext,
                            api = api,
                            avatar = avatar,
                            user = user
                        )
                    }
                }
            })
    }

    init {
        Log.print("PagerAdapter Fragment Init")
    }
    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        val recyclerView: RecyclerView = rootView.findViewById(R.id.avatars)
        val avatarEmptyText: AppCompatTextView = rootView.findViewById(R.id.avatarEmptyText)
        recyclerView.layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        val demoObjectAdapter = DemoObjectAdapter(objectListenerForAvatar)
        recyclerView.adapter = demoObjectAdapter
        // Scoped to this fragment, so each page gets its own UserViewModel.
        userViewModel = ViewModelProvider(this, UserViewModelFactory(api, baseContext.getPersistanceLayer())).get(UserViewModel::class.java)
        // A page the pager restores without getItem takes its list back from the saved state.
        if (list == null) list = savedInstanceState?.getString("list")?.let { Gson().fromJson<List<Avatar>>(it, object : TypeToken<List<Avatar>>() {}.type) }
        // When the list is null, the grid stays empty and the empty text stays visible. An empty
        // list also keeps the text visible but still clears the adapter.
        list?.let {
            if (it.isNotEmpty()) {
                avatarEmptyText.gone()
            }
            demoObjectAdapter.replace(it)
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null list is written as the JSON text null, which Gson reads back as null, so a
        // restore leaves list null.
        outState.putString("list", Gson().toJson(list))
    }
    override fun onCreateView(inflater: LayoutInflater, collection: ViewGroup?, bundle: Bundle?): View {
        val rootView: View = inflater.inflate(
            R.layout.fragment_collection_object, collection, false)
        return rootView
    }
}
