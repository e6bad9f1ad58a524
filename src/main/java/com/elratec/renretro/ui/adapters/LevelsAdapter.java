/*
 * Lists user levels in a RecyclerView in reverse of the order given, with each row showing the
 * level's call time, friend limit and double limit. getItemViewType marks levels above
 * currentLevel with type 8888. onBindViewHolder gives those rows a "features" title and greys
 * their four icons with a shared zero-saturation filter. Levels at or below the current level get
 * a "passed" title instead.
 */
package com.elratec.renretro.ui.adapters;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elratec.renretro.R;
import com.elratec.renretro.model.user.Level;
import com.elratec.renretro.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LevelsAdapter extends RecyclerView.Adapter<LevelsAdapter.ViewHolder> {

    private final String TAG = getClass().getSimpleName();
    /**
     * Threshold compared against each Level.getLevel() to decide whether the level is passed or
     * still locked.
     */
    private int currentLevel;
    private List<Level> levels = new ArrayList<>();
    /**
     * A single grayscale filter, built once in the constructor and reused for every locked row.
     */
    private ColorMatrixColorFilter filter;

    private Context context;

    public LevelsAdapter(int currentLevel, Context context) {
        this.currentLevel = currentLevel;
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all colour, so filtered icons render in grey.
        matrix.setSaturation(0);

        filter = new ColorMatrixColorFilter(matrix);

        this.context = context;
    }

    /**
     * Keeps the caller's list by reference and reverses it in place, so the caller's list is
     * reversed too. For example, levels [1,2,3] are stored and shown as [3,2,1].
     */
    public void replace(List<Level> levels) {
        this.levels = levels;
        Collections.reverse(this.levels);
        notifyDataSetChanged();
    }

    @Override
    public LevelsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_level_v2, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LevelsAdapter.ViewHolder viewHolder, int i) {
        Level levelItem = levels.get(i);
        String text = "";
        // 8888 is the view type getItemViewType returns for levels above currentLevel.
        if (viewHolder.getItemViewType() == 8888) {
            text = context.getResources().getString(R.string.level_features, levelItem.getName());
            // The filter is never cleared on passed rows. This is fine because locked rows have
            // their own view type, so RecyclerView only reuses their holders for other locked
            // rows.
            unSelected(viewHolder);
        } else {
            text = context.getResources().getString(R.string.level_x_passed, levelItem.getName());
        }

        viewHolder.getLevel().setText(text);
        viewHolder.getCallDurationText().setText(context.getResources().getString(R.string.level_feature_talktime_text, levelItem.getCallTime()));
        viewHolder.getAddFriendText().setText(context.getResources().getString(R.string.level_feature_friends_text, levelItem.getFriendLimit()));
        viewHolder.getDoubleTimeText().setText(context.getResources().getString(R.string.level_double_time_text, levelItem.getDoubleLimit()));
    }

    @Override
    public int getItemViewType(int position) {
        Log.v("LevelAdapter", "position: " + position + " currentLevel" + currentLevel + " level:" + levels.get(position).getLevel());
        // For example, with currentLevel 3, level 3 gets the default type and level 4 gets 8888.
        if (levels.get(position).getLevel() <= currentLevel) {
            Log.v("LevelAdapter", "position:A" + position);
            return super.getItemViewType(position);
        }
        Log.v("LevelAdapter", "position:B " + position);
        return 8888;
    }

    /**
     * Caches the views of one item_level_v2 row. onBindViewHolder sets the three texts and the
     * level title, and unSelected greys the four icons.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView callDurationText;
        TextView addFriendText;
        TextView doubleTimeText;

        public TextView getAddFriendText() {
            return addFriendText;
        }

        public TextView getCallDurationText() {
            return callDurationText;
        }

        public ImageView getDoubleTime() {
            return doubleTime;
        }

        public TextView getDoubleTimeText() {
            return doubleTimeText;
        }

        public TextView getLevel() {
            return level;
        }

        public ImageView getMedal() {
            return medal;
        }

        public ImageView getPeople() {
            return people;
        }

        public ImageView getPhone() {
            return phone;
        }

        TextView level;
        ImageView people;
        ImageView doubleTime;
        ImageView phone;
        ImageView medal;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            callDurationText = itemView.findViewById(R.id.call_duration);
            addFriendText = itemView.findViewById(R.id.addFriend);
            doubleTimeText = itemView.findViewById(R.id.double_time);
            level = itemView.findViewById(R.id.which_level);
            people = itemView.findViewById(R.id.icon_people);
            doubleTime = itemView.findViewById(R.id.icon_double_time);
            phone = itemView.findViewById(R.id.icon_phone);
            medal = itemView.findViewById(R.id.medal);
        }
    }

    /**
     * Applies the shared grayscale filter to the medal, double-time, people and phone icons of a
     * locked row.
     */
    private void unSelected(ViewHolder viewHolder) {
        viewHolder.getMedal().setColorFilter(filter);
        viewHolder.getDoubleTime().setColorFilter(filter);
        viewHolder.getPeople().setColorFilter(filter);
        viewHolder.getPhone().setColorFilter(filter);
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }
}
