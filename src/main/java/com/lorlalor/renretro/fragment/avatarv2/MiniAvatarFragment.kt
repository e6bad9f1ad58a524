/*
 * A pager page that shows a four-column grid of the avatars handed to it through list. Tapping a
 * premium or gold avatar starts AvatarFlow.selectAvatarHaveNot. onSaveInstanceState stores list as
 * JSON under the key "list". onViewCreated reads that JSON back only when the field is still null,
 * then hides the empty text and fills the adapter.
 */
package com.lorlalor.renretro.fragment.avatarv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.model.Avatar
import com.lorlalor.renretro.ui.OnItemClickListener
import com.lorlalor.renretro.utils.Log

class MiniAvatarFragment : BaseFragment() {

    /**
     * Read only in onViewCreated, so it must be set before the view is created; a page the pager
     * restores takes it back from the saved state. If it is null, the grid stays empty and the
     * empty text stays visible.
     */
    var list: List<Avatar>? = null

    init {
        Log.print("PagerAdapter Fragment Init")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_collection_object, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val avatars: RecyclerView = view.findViewById(R.id.avatars)
        val avatarEmptyText: AppCompatTextView = view.findViewById(R.id.avatarEmptyText)

        avatars.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        val adapter = DemoObjectAdapter(objectListenerForAvatar)
        avatars.adapter = adapter

        // A list set directly takes priority over the saved copy. When no saved string exists,
        // list stays null. The TypeToken gives Gson the element type of the generic List, so the
        // JSON is parsed back into Avatar objects.
        if (list == null) list = savedInstanceState?.getString("list")?.let { Gson().fromJson<List<Avatar>>(it, object : TypeToken<List<Avatar>>() {}.type) }
        list?.let { avatarList ->
            if (avatarList.isNotEmpty()) {
                avatarEmptyText.gone()
            }
            adapter.replace(avatarList)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("list", Gson().toJson(list))
    }

    override fun getRootView(): ViewGroup {
        return LinearLayout(baseContext)
    }

    override fun getIndex(): Int {
        return 124124
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    /**
     * This is a property initializer, so it runs at construction and is ready before onViewCreated
     * passes it to the adapter.
     */
    private val objectListenerForAvatar = object : OnItemClickListener<Avatar> {
        override fun onItemClick(avatar: Avatar) {
            // Both branches make the same call. An avatar that is neither premium nor priced in
            // gold does nothing when tapped.
            if (avatar.isPremium) {
                AvatarFlow.selectAvatarHaveNot(baseContext, api, avatar)
            } else if (avatar.goldAmount > 0) {
                AvatarFlow.selectAvatarHaveNot(baseContext, api, avatar)
            }
        }
    }

}
