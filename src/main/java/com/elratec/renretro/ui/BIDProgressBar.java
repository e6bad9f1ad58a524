/*
 * Shows a level label, an animated progress bar with a percentage text, and a like count. init
 * inflates the layout, hides the like count and registers a listener so the percentage text
 * follows the bar while it animates; setData then drives the bar and level from a Score, and
 * setLikeCount reveals the count.
 */
package com.elratec.renretro.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elratec.renretro.R;
import com.elratec.renretro.model.user.Score;

/**
 * Shows the user's level progress and like count.
 */
public class BIDProgressBar extends RelativeLayout {

    TextView textUserProgress, textUserLevel, totalLikeCount;
    BIDProgressView bidProgressView;
    LinearLayout likeCountContainer;

    public BIDProgressBar(Context context) {
        super(context);
        init();
    }

    public BIDProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }


    public BIDProgressBar(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }


    private void init() {
        inflate(getContext(), R.layout.custom_progress_bar, this);

        textUserProgress = findViewById(R.id.txUserProgress);
        textUserLevel = findViewById(R.id.txUserLevel);
        totalLikeCount = findViewById(R.id.totalLikeCount);
        likeCountContainer = findViewById(R.id.like_count_container);
        bidProgressView = findViewById(R.id.viewProgress);
        // INVISIBLE keeps the container's space in the layout until setLikeCount makes it visible.
        likeCountContainer.setVisibility(View.INVISIBLE);
        bidProgressView.setListener(new BIDProgressView.BIDProgressViewListener() {
            @Override
            public void onProgressChangeAnimated(float progress) {
                // Progress arrives as a fraction, so 0.456 is rounded to 46 and shown with the
                // percent sign in front.
                textUserProgress.setText("%" + Math.round(progress * 100));
            }
        });
        // Starts the bar empty so the first setData animates up from zero.
        bidProgressView.setProgress(0F);
    }

    public void setData(Score scores) {
        float score = scores.getScorePercense();
        // The score is a percentage while the bar takes a fraction, so 75 becomes 0.75.
        bidProgressView.setProgress((score / 100));
        // Level is shown one higher than stored, so a stored level of 0 is displayed as 1.
        textUserLevel.setText(String.format(getContext().getString(R.string.string_level), scores.getLevel() + 1));

    }

    public void setLikeCount(int totalLikeCount) {
        likeCountContainer.setVisibility(VISIBLE);
        this.totalLikeCount.setText(totalLikeCount+"");
    }
}
