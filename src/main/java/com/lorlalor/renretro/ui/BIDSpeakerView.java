/*
 * Speaker on/off toggle that swaps between two icons and keeps its state as "true" or "false"
 * under USER_SPEAKER_STATUS in an optional persistence layer. Taps only toggle once an OnClick is
 * set, and setting it reloads the stored state. Each state change writes to the store and updates
 * the icon; changes from a tap or from setStatus also report the new state to the callback.
 */
package com.lorlalor.renretro.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.utils.BIDPersistanceLayer;

public class BIDSpeakerView extends RelativeLayout {

    private OnClick onClick;

    @BindView(R.id.btnSpeaker)
    RelativeLayout btnContainer;

    @BindView(R.id.btnImgSpeaker)
    AppCompatImageView speakerImageView;

    private BIDPersistanceLayer bidPersistanceLayer;

    /**
     * This only stores the reference. The stored state is read when setOnClick runs, so the layer
     * must be set first for the saved status to load.
     */
    public void setBidPersistanceLayer(BIDPersistanceLayer bidPersistanceLayer) {
        this.bidPersistanceLayer = bidPersistanceLayer;

    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
        setupLastStatus();

    }

    /**
     * Starts true, but the icon is not set from it until a stored status is loaded or the state
     * changes.
     */
    private boolean statusOn = true;

    public void setStatus(boolean status) {
        statusOn = status;
        statusChange(statusOn);
        // setStatus requires setOnClick to have been called first; with no callback it throws
        // NullPointerException.
        onClick.click(statusOn);
    }

    public BIDSpeakerView(Context context) {
        super(context);
        init();
    }

    public BIDSpeakerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BIDSpeakerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.inflate(getContext(), R.layout.custom_speaker_view, this);
        ButterKnife.bind(this);
        btnContainer.setOnClickListener(view -> {
            if (onClick != null) {
                statusOn = !statusOn;
                statusChange(statusOn);
                onClick.click(statusOn);
            }
        });
        // During construction bidPersistanceLayer is still null, so this call does nothing, and
        // the stored state is loaded later from setOnClick.
        setupLastStatus();
    }

    private void setupLastStatus() {

        if (bidPersistanceLayer != null) {
            String saveStatus = bidPersistanceLayer.storedValue("USER_SPEAKER_STATUS");
            // Boolean.valueOf is true only for "true", ignoring case. A null or any other string
            // gives false, so the speaker starts off when nothing was saved.
            statusOn = Boolean.valueOf(saveStatus);
            // statusChange also writes the value back, so a missing entry is stored as "false".
            statusChange(statusOn);
        }
    }

    private void statusChange(boolean status) {
        if (bidPersistanceLayer != null) {
            bidPersistanceLayer.store("USER_SPEAKER_STATUS", String.valueOf(status));
        }

        if (status) {
            speakerImageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.speaker));
        } else {
            speakerImageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.speaker_off));
        }
    }

    public interface OnClick {
        void click(boolean statuOn);
    }
}
