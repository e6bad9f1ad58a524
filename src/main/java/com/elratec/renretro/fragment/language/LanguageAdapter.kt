/*
 * Shows a list of languages with a flag, a name and a checkbox, and tracks one chosen entry.
 * Tapping a row reports the language to the listener, stores its shortName in selectedLang, marks
 * only that index in selectCheck and rebinds every row, so the checkboxes follow selectCheck.
 */
package com.elratec.renretro.fragment.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.elratec.renretro.R
import com.elratec.renretro.model.Language
import com.elratec.renretro.ui.OnItemClickListener
import com.elratec.renretro.utils.PiccassoUtil

class LanguageAdapter(var selectedLang: String) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {


    private var list = mutableListOf<Language>()
    private var listener: OnItemClickListener<Language>? = null
    /**
     * One flag per row index, 1 for checked and 0 otherwise, read by position in onBindViewHolder.
     */
    var selectCheck = ArrayList<Int>()

    fun replace(list: List<Language>) {
        this.list = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_change_lang, parent, false))
    }

    override fun getItemCount(): Int {
        // Appends one 0 per item on every call, so selectCheck holds at least list.size entries by
        // the time rows are bound.
        for (i in 0 until list.size) {
            selectCheck.add(0)
        }
        return list.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = list[position]
        language.let {
            PiccassoUtil.showImage("LanguageAdapter", it.resId, holder.flag)
        }

        holder.container.setOnClickListener {
            listener?.onItemClick(language)
            selectedLang = language.shortName
            // After a tap on index 2 of three rows, the flags read 0, 0, 1, followed by zeros for
            // any further entries.
            for (i in 0 until selectCheck.size) {
                if (i == position) {
                    selectCheck[i] = 1
                } else {
                    selectCheck[i] = 0
                }
            }
            notifyDataSetChanged()
        }

        holder.country.text = language.name
        if (language.shortName == selectedLang) {
            holder.checkBox.isChecked = true
            selectCheck[position] = 1
        } else holder.checkBox.isChecked = false

        // This final assignment decides the checkbox and overrides the branch above, which only
        // matters because it sets the flag when shortName matches selectedLang.
        holder.checkBox.isChecked = selectCheck[position] == 1
    }

    fun setOnClickListener(listener: OnItemClickListener<Language>) {
        this.listener = listener
    }


    class LanguageViewHolder(var item: View) : RecyclerView.ViewHolder(item) {
        var flag: AppCompatImageView = item.findViewById(R.id.flag)
        var country: AppCompatTextView = item.findViewById(R.id.country)
        var container: RelativeLayout = item.findViewById(R.id.tutorial)
        val checkBox: CheckBox = item.findViewById(R.id.checkLangID)

    }
}
