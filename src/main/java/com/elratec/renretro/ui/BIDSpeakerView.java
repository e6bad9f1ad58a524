/*
 * Speaker on/off toggle that swaps between two icons. It saves each state as the string "true" or
 * "false" under USER_SPEAKER_STATUS in a BIDPersistanceLayer, and reports every change to an
 * OnClick listener. Taps flip the state only once a listener is set. Restoring the saved state
 * needs the persistence layer before the listener: init runs inside the constructor, when no layer
 * exists yet, so the restore that counts is the one setOnClick triggers.
 */
package com.elratec.renretro.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.elratec.renretro.R;
import com.elratec.renretro.utils.BIDPersistanceLayer;

public class BIDSpeakerView extends RelativeLayout {

    private boolean statusOn = true;
    AppCompatImageView speakerImageView;
    LinearLayout btnContainer;
    private OnClick onClick;
    private BIDPersistanceLayer bidPersistanceLayer;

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

    public void setBidPersistanceLayer(BIDPersistanceLayer bidPersistanceLayer) {
        this.bidPersistanceLayer = bidPersistanceLayer;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
        setupLastStatus();
    }

    /**
     * Unlike a tap, this calls the listener without a null check, so setOnClick must come first.
     */
    public void setStatus(boolean status) {
        statusOn = status;
        statusChange(statusOn);
        onClick.click(statusOn);
    }

    private void init() {
        inflate(getContext(), R.layout.custom_speaker_view, this);
        btnContainer = findViewById(R.id.btnSpeaker);
        speakerImageView = findViewById(R.id.speaker_status_img_View);
        btnContainer.setOnClickListener(view -> {
            if (onClick != null) {
                statusOn = !statusOn;
                statusChange(statusOn);
                onClick.click(statusOn);
            }
        });
        setupLastStatus();
    }

    private void setupLastStatus() {
        if (bidPersistanceLayer == null) {
            return;
        }
        // Boolean.valueOf yields true only for "true" in any letter case; any other text, or null,
        // restores the speaker as off.
        statusOn = Boolean.valueOf(bidPersistanceLayer.storedValue("USER_SPEAKER_STATUS"));
        statusChange(statusOn);
    }

    /**
     * This also runs during restore, so it writes the value it just read back to storage.
     */
    private void statusChange(boolean status) {
        if (bidPersistanceLayer != null) {
            bidPersistanceLayer.store("USER_SPEAKER_STATUS", "" + status);
        }
        if (status) {
            speakerImageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.speaker));
        } else {
            speakerImageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.speaker_off));
        }
    }

    public interface OnClick {
        void click(boolean statusOn);
    }
}
