/*
 * Compound view that shows a channel as a colored card with text and forwards taps on the card to
 * an optional OnClick. The two setChannel overloads, one for User.Channel and one for the library
 * Channel, do the same work. Each picks the text for the language named by the lang string
 * resource and colors the card from the channel's hex color.
 */
package com.lorlalor.renretro.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretro.biduilibrary.models.user.Channel;
import com.lorlalor.renretro.R;
import com.lorlalor.renretro.room.entity.User;

public class BIDMainChannelView extends RelativeLayout {

    @BindView(R.id.channel)
    CardView channelCardView;

    @BindView(R.id.channelText)
    TextView channelText;

    private OnClick clickListener;

    public BIDMainChannelView(Context context) {
        super(context);
        init();
    }

    public BIDMainChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BIDMainChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated before binding so the ids can be found. clickListener is read at tap
     * time, so taps do nothing before a listener is set or while it is null.
     */
    private void init() {
        this.inflate(getContext(), R.layout.custom_channel_view, this);
        ButterKnife.bind(this);
        channelCardView.setOnClickListener(view -> {
            if (clickListener!=null){
                clickListener.click();
            }
        });
    }

    public void setChannel(User.Channel channel) {
        channelText.setText(channel.getText(getContext().getResources().getString(R.string.lang)));
        // A '#' is prefixed because parseColor needs it, so "FF5722" becomes #FF5722. A value that
        // parseColor cannot read throws IllegalArgumentException.
        int color = Color.parseColor("#" + channel.getColor());
        channelCardView.setCardBackgroundColor(color);
    }

    public void setChannel(Channel channel) {
        channelText.setText(channel.getText(getContext().getResources().getString(R.string.lang)));
        int color = Color.parseColor("#" + channel.getColor());
        channelCardView.setCardBackgroundColor(color);
    }

    /**
     * This takes OnClick rather than View.OnClickListener, so it overloads rather than overrides.
     * It stores the callback without replacing the view's own click listener.
     */
    public void setOnClickListener(OnClick listener) {
        this.clickListener = listener;
    }

    public interface OnClick {
        void click();
    }
}
