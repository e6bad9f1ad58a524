/*
 * Compound view that pairs an animated BIDProgressView with a percentage label and a level label.
 * init subscribes to the bar's per-frame progress so the percentage text follows the animation,
 * then starts the bar at zero. setData turns a Score's percentage into a 0 to 1 fraction for the
 * bar and shows the level.
 */
package com.lorlalor.renretro.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.model.user.Score;

public class BIDProgressBar extends RelativeLayout {

    @BindView(R.id.txUserProgress)
    TextView textUserProgress;

    @BindView(R.id.txUserLevel)
    TextView textUserLevel;

    @BindView(R.id.viewProgress)
    BIDProgressView bidProgressView;

    public BIDProgressBar(Context context) {
        super(context);
        init();
    }

    public BIDProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BIDProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.inflate(getContext(), R.layout.custom_progress_bar, this);
        ButterKnife.bind(this);
        bidProgressView.setListener(new BIDProgressView.BIDProgressViewListener() {
            @Override
            public void onProgressChangeAnimated(float progress) {
                // progress is a fraction, so 0.456 is rounded to 46 and shown as "%46", with the
                // sign placed before the number.
                textUserProgress.setText("%" + Math.round(progress * 100));
            }
        });
        // This runs after the listener is attached, so the animation to zero also writes "%0" into
        // the label.
        bidProgressView.setProgress(0f);
    }

    public void setData(Score score) {
        float progress = score.getScorePercense();
        // The score percentage is on a 0 to 100 scale, so 75 becomes 0.75 for the bar.
        bidProgressView.setProgress(progress / 100);
        // The level is shown one higher than stored, so a stored level of 0 is displayed as 1 in
        // the string_level format.
        textUserLevel.setText(String.format(getContext().getString(R.string.string_level),(score.getLevel() + 1)));
    }



}
