/*
 * Lists levels in the reverse of the order given, each row showing a title and the talk-time,
 * friend-limit and double-time values of that level. getItemViewType returns 8888 for any level
 * above currentLevel; such rows get the features title and greyscale icons, while the rest get the
 * passed title. The greyscale filter is built once in the constructor and shared by all rows.
 */
package com.lorlalor.renretro.ui.adapters;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.model.user.Level;
import com.lorlalor.renretro.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LevelsAdapter extends RecyclerView.Adapter<LevelsAdapter.ViewHolder> {


    private final String TAG = getClass().getSimpleName();

    private List<Level> levels;
    /**
     * Levels whose getLevel value is at or below this count as passed.
     */
    private int currentLevel;
    private ColorMatrixColorFilter filter;
    private Context context;

    public LevelsAdapter(int currentLevel, Context context) {
        levels = new ArrayList<>();
        this.currentLevel = currentLevel;
        // A saturation of 0 removes all colour, so the filter renders the icons in greyscale.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        filter = new ColorMatrixColorFilter(matrix);
        this.context = context;
    }

    public void replace(List<Level> data) {
        // The caller's list is kept and reversed in place, so the caller sees the new order too;
        // for example [1, 2, 3] becomes [3, 2, 1]. Passing the same list twice restores the
        // original order.
        levels = data;
        Collections.reverse(levels);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_level_v2, parent, false);


        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Level level = levels.get(position);
        String pLevel;
        // A holder's view type is fixed by getItemViewType when it is created. RecyclerView only
        // reuses holders of the same type, so greyed holders are never rebound as passed rows, and
        // no filter reset is needed in the else branch.
        if (holder.getItemViewType() == 8888) {
            //not yet passed

            pLevel = context.getResources().getString(R.string.level_features, level.getName());

            unSelected(holder);
        } else {


            pLevel = context.getResources().getString(R.string.level_x_passed, level.getName());
        }
        holder.getLevel().setText(pLevel);

        // Each feature text is filled from a format string with the level's own value.
        holder.getCallDurationText().setText(context.getResources().getString(R.string.level_feature_talktime_text, level.getCallTime()));
        holder.getAddFriendText().setText(context.getResources().getString(R.string.level_feature_friends_text, level.getFriendLimit()));
        holder.getDoubleTimeText().setText(context.getResources().getString(R.string.level_double_time_text, level.getDoubleLimit()));
    }

    @Override
    public int getItemViewType(int position) {
        Log.v("LevelAdapter", "position: "+position+" currentLevel"+currentLevel + " level:"+levels.get(position).getLevel());

        // Example: with currentLevel 3, a level of 3 gets the default type 0 and a level of 4 gets
        // 8888.
        if (levels.get(position).getLevel() <= currentLevel) {
            Log.v("LevelAdapter", "position:A"+position);
            return super.getItemViewType(position);
        }
        Log.v("LevelAdapter", "position:B" +" "+position);
        return 8888;
    }

    /**
     * Applies the one shared greyscale filter to all four icons of the row.
     */
    private void unSelected(ViewHolder holder) {
        holder.getMedal().setColorFilter(filter);
        holder.getDoubleTime().setColorFilter(filter);
        holder.getPeople().setColorFilter(filter);
        holder.getPhone().setColorFilter(filter);
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.which_level)
        TextView level;

        @BindView(R.id.call_duration)
        TextView callDurationText;

        @BindView(R.id.addFriend)
        TextView addFriendText;

        @BindView(R.id.double_time)
        TextView doubleTimeText;
        @BindView(R.id.icon_people)
        ImageView people;

        @BindView(R.id.icon_double_time)
        ImageView doubleTime;

        @BindView(R.id.icon_phone)
        ImageView phone;

        @BindView(R.id.medal)
        ImageView medal;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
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

        public ImageView getDoubleTime() {
            return doubleTime;
        }

        public ImageView getPhone() {
            return phone;
        }

        public TextView getCallDurationText() {
            return callDurationText;
        }

        public TextView getAddFriendText() {
            return addFriendText;
        }

        public TextView getDoubleTimeText() {
            return doubleTimeText;
        }
    }
}
