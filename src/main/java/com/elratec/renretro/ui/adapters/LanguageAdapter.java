/*
 * Supplies a RecyclerView with language rows, each showing a flag image and a language name,
 * starting from the list built by Constants.createLanguages. replace marks the entry whose short
 * name equals selectedLang as selected and redraws every row. A tap on a row passes that language
 * to the listener and, if the language was not already marked, stores its short name in
 * selectedLang. The new value only changes the selected flags the next time replace runs.
 */
package com.elratec.renretro.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elratec.renretro.R;
import com.elratec.renretro.model.Language;
import com.elratec.renretro.ui.BIDCircularImageView;
import com.elratec.renretro.ui.OnItemClickListener;
import com.elratec.renretro.utils.Constants;
import com.elratec.renretro.utils.PiccassoUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LanguageAdapter
        extends RecyclerView.Adapter<LanguageAdapter.MyChangeLangViewHolder> {
    private Context context;
    private List<Language> languageList;

    private OnItemClickListener<Language> listener;
    private String selectedLang;

    public LanguageAdapter(
            Context context,
            String selectedLang,
            OnItemClickListener<Language> listener) {
        this.context = context;
        languageList = new ArrayList<>();
        this.listener = listener;
        this.selectedLang = selectedLang;
        // selectedLang is assigned before this call, so the initial flags are computed against it.
        replace(Constants.createLanguages(context));

    }

    /**
     * Keeps the given list object itself and sets every entry's flag by exact match. For example,
     * with selectedLang "en" only entries whose short name is "en" become selected. A null
     * selectedLang leaves all entries unselected.
     */
    public void replace(List<com.elratec.renretro.model.Language> languageList) {
        this.languageList = languageList;

        for (com.elratec.renretro.model.Language lang : languageList) {

            if (lang.getShortName().equals(selectedLang)) {
                lang.setSelected(true);
            } else {
                lang.setSelected(false);
            }
        }

        // A full refresh is used because any row's flag may have changed.
        notifyDataSetChanged();
    }

    @Override
    public MyChangeLangViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_change_lang, parent, false);
        return new MyChangeLangViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyChangeLangViewHolder holder, int position) {
        com.elratec.renretro.model.Language lang = languageList.get(position);

        // The lambda captures this position's language, so a recycled holder gets a new listener
        // on each bind. The listener is notified before selectedLang is updated.
        holder.getContainer()
                .setOnClickListener(
                        (View v) -> {
                            listener.onItemClick(lang);

                            // Tapping the language that is already marked leaves selectedLang
                            // unchanged.
                            if (!lang.isSelected()) {
                                selectedLang = lang.getShortName();
                            }
                        });

        // The flag is loaded from the language's resource id into the holder's image view.
        PiccassoUtil.INSTANCE.showImage("LanguageAdapter", lang.getResId(), holder.getFlag());

        holder.getCountry().setText(lang.getName());
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    /**
     * Looks up the flag, name and clickable container views once, when the row is inflated.
     */
    public class MyChangeLangViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView flag;
        TextView country;
        RelativeLayout container;
        BIDCircularImageView checkMark;

        public MyChangeLangViewHolder(View view) {
            super(view);
            flag = view.findViewById(R.id.flag);
            country = view.findViewById(R.id.country);
            container = view.findViewById(R.id.tutorial);
        }

        public AppCompatImageView getFlag() {
            return flag;
        }

        public TextView getCountry() {
            return country;
        }

        public RelativeLayout getContainer() {
            return container;
        }
    }
}
