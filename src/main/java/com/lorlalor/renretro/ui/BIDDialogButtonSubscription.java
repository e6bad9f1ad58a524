/*
 * Variant of the dialog button that inflates button_bid_dialog_subscription and looks up only the
 * inner container and a progress bar, with no text view. Both constructors call init, which
 * inflates the layout and then binds the children. The style methods then replace the container's
 * background with a pill-shaped GradientDrawable whose corner radius is half the dialog-button
 * height.
 */
package com.lorlalor.renretro.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorlalor.renretro.R;

public class BIDDialogButtonSubscription extends RelativeLayout {

    private Context context;
    public RelativeLayout btnButton;
    private ProgressBar progress;


    private void findViews() {
        btnButton = findViewById(R.id.btnButton);
        progress = findViewById(R.id.progress);
    }


    public BIDDialogButtonSubscription(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Hides the inner container with GONE; hideProgress brings it back with VISIBLE.
     */
    public void showPrgress(){
        btnButton.setVisibility(View.GONE);
    }
    public void hideProgress(){
        btnButton.setVisibility(View.VISIBLE);
    }


    public BIDDialogButtonSubscription(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }
    LayoutInflater inflater;

    /**
     * Inflation has to come before findViews, or both lookups return null.
     */
    public void init() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.button_bid_dialog_subscription, this);
        findViews();
    }

    /**
     * Each call builds a fresh drawable, so two buttons never share mutable background state; only
     * the fill colour differs from setRegularButtonStyle.
     */
    public void setDestructiveStyle() {
        GradientDrawable backgroundShape = new GradientDrawable();
        backgroundShape.setShape(GradientDrawable.RECTANGLE);
        backgroundShape.setCornerRadius(this.getResources().getDimension(R.dimen.bid_dialog_button_height) / 2);
        backgroundShape.setColor(this.getResources().getColor(R.color.bid_dialog_destructive_bg_color));
        btnButton.setBackground(backgroundShape);

    }

    public void setRegularButtonStyle() {
        GradientDrawable backgroundShape = new GradientDrawable();
        backgroundShape.setShape(GradientDrawable.RECTANGLE);
        backgroundShape.setCornerRadius(this.getResources().getDimension(R.dimen.bid_dialog_button_height) / 2);
        backgroundShape.setColor(this.getResources().getColor(R.color.bid_dialog_regular_bg_color));
        btnButton.setBackground(backgroundShape);
    }

}
