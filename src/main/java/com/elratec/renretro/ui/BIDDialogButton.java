/*
 * Provides a pill-shaped button view for BIDDialog. The constructors inflate button_bid_dialog
 * into this view and cache its parts. Each style method replaces the inner container's background
 * with a rounded rectangle whose corner radius is half the button-height dimension. showPrgress
 * and hideProgress toggle that inner container.
 */
package com.elratec.renretro.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.elratec.renretro.R;

public class BIDDialogButton extends RelativeLayout {

    public BIDTextView txButton;
    public RelativeLayout btnButton;
    private ProgressBar progress;

    LayoutInflater inflater;

    private Context context;

    /**
     * Only stored here; BIDDialog's COLOR branch sets it and reads it back for
     * setRegularButtonStyleWithColor.
     */
    private int color;

    private void findViews() {
        btnButton = (RelativeLayout) findViewById(R.id.btnButton);
        txButton = (BIDTextView) findViewById(R.id.txButton);
        progress = (ProgressBar) findViewById(R.id.progress);
    }

    public BIDDialogButton(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return this.color;
    }

    /**
     * Hides the inner container only. The progress bar's visibility is not changed here and stays
     * as the layout or setBorderlessButtonStyle left it.
     */
    public void showPrgress() {
        btnButton.setVisibility(View.GONE);
    }

    public void hideProgress() {

        btnButton.setVisibility(View.VISIBLE);
    }

    public BIDDialogButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Inflates with this view as root and attached, so the layout's views become its children.
     * findViews must follow, since the ids exist only after inflating.
     */
    public void init() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.button_bid_dialog, this);
        findViews();
    }

    public void setDestructiveStyle() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Half the height gives fully round ends: a height of 48 gives a radius of 24.
        drawable.setCornerRadius(getResources().getDimension(R.dimen.bid_dialog_button_height) / 2);
        drawable.setColor(getResources().getColor(R.color.bid_dialog_destructive_bg_color));
        btnButton.setBackground(drawable);
    }

    public void setRegularButtonStyle() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(getResources().getDimension(R.dimen.bid_dialog_button_height) / 2);
        drawable.setColor(getResources().getColor(R.color.bid_dialog_regular_bg_color));
        btnButton.setBackground(drawable);
    }
    public void setRegularButtonStyleWithColor(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(getResources().getDimension(R.dimen.bid_dialog_button_height) / 2);
        drawable.setColor(color);
        btnButton.setBackground(drawable);
    }

    /**
     * No fill is set here; the progress bar is hidden and the text turned black.
     */
    public void setBorderlessButtonStyle() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(getResources().getDimension(R.dimen.bid_dialog_button_height) / 2);
        btnButton.setBackground(drawable);
        progress.setVisibility(View.GONE);
        txButton.setTextColor(getResources().getColor(android.R.color.black));
    }
}
