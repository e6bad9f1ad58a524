/*
 * Shows a list of languages, each row with a flag, a name and a check mark on the language whose
 * short name matches the selected code. The constructor fills the list from
 * Constants.createLanguages and marks rows through replace. A row click always reports the
 * language to the listener; if that row was not marked, the click also records its short name as
 * the selection and shows the check mark on that row.
 */
package com.lorlalor.renretro.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.model.Language;
import com.lorlalor.renretro.ui.BIDCircularImageView;
import com.lorlalor.renretro.ui.OnItemClickListener;
import com.lorlalor.renretro.utils.Constants;
import com.lorlalor.renretro.utils.PiccassoUtil;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyChangeLangViewHolder> {

    private Context context;
    private List<Language> languageList;
    private OnItemClickListener<Language> listener;
    /**
     * Short name of the chosen language; replace sets each language's selected flag by comparing
     * its short name against this value.
     */
    private String selectedLang;

    public LanguageAdapter(Context c, String defaultLang, OnItemClickListener<Language> listener) {
        context = c;
        languageList = new ArrayList<>();
        this.listener = listener;
        selectedLang = defaultLang;

        // This runs after selectedLang is assigned, so the defaultLang row is marked in the first
        // list.
        replace(Constants.createLanguages(context));
    }

    /**
     * Keeps the given list itself rather than a copy, and sets the selected flag on every entry.
     * For example, with selectedLang "en" and short names "en" and "fr", only the first entry ends
     * up selected; if selectedLang is null, none does.
     */
    public void replace(List<Language> languages){
        languageList = languages;
        for (Language language : languageList) {
            if (language.getShortName().equals(selectedLang)) {
                language.setSelected(true);
            } else {
                language.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }



    @Override
    public MyChangeLangViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_change_lang, parent, false);

        return new MyChangeLangViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyChangeLangViewHolder holder, int position) {

        Language language = languageList.get(position);
        // The lambda captures this binding's language and holder, so a recycled holder reports its
        // current row. Only selectedLang and this holder's check mark change here; the Language
        // objects keep their flags until replace runs again.
        holder.getContainer().setOnClickListener(v -> {
            listener.onItemClick(language);
            if (!language.isSelected()) {
                selectedLang = language.getShortName();
                selected(holder);
            }

        });

        PiccassoUtil.INSTANCE.showImage("LanguageAdapter", language.getResId(), holder.getFlag());
        holder.getCountry().setText(language.getName());
        // Holders are reused, so the check mark must be hidden explicitly for unmarked rows or a
        // mark shown by an earlier binding would remain.
        if (!language.isSelected()) {
            holder.getCheckMark().setVisibility(View.GONE);
        } else {

            selected(holder);
        }
    }

    /**
     * Only ever shows the mark; hiding is done in onBindViewHolder.
     */
    private void selected(MyChangeLangViewHolder holder) {
        holder.getCheckMark().setVisibility(View.VISIBLE);
    }


    @Override
    public int getItemCount() {
        return languageList.size();
    }


    public class MyChangeLangViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flag)
        AppCompatImageView flag;
        @BindView(R.id.country)
        TextView country;

        @BindView(R.id.check_mark)
        BIDCircularImageView checkMark;

        @BindView(R.id.tutorial)
        RelativeLayout container;

        public MyChangeLangViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public AppCompatImageView getFlag() {
            return flag;
        }

        public TextView getCountry() {
            return country;
        }

        public BIDCircularImageView getCheckMark() {
            return checkMark;
        }

        public RelativeLayout getContainer() {
            return container;
        }
    }

}
