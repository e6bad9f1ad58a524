/*
 * Compound view that inflates the button_bid_dialog layout into itself and exposes the inner
 * container and text view so callers can restyle the button. Both constructors store the context
 * and run init, which inflates the layout and then looks up the child views, so every styling
 * method depends on those lookups having succeeded. Each style method builds a new rectangular
 * GradientDrawable with pill-shaped ends and installs it on the inner container, while showPrgress
 * and hideProgress toggle that container's visibility.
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

public class BIDDialogButton extends RelativeLayout {

    /**
     * Kept only so init can fetch the LayoutInflater; both constructors assign it before calling
     * init.
     */
    private Context context;
    public BIDTextView txButton;
    public RelativeLayout btnButton;
    private ProgressBar progress;
    /**
     * Only stored and returned; none of the style methods read it, so callers must pass a colour
     * to setRegularButtonStyleWithColor themselves.
     */
    private int color;

    /**
     * Must run after inflation, because the ids exist in this view only once the layout has been
     * attached as children.
     */
    private void findViews() {
        btnButton = findViewById(R.id.btnButton);
        txButton = findViewById(R.id.txButton);
        progress = findViewById(R.id.progress);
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
        return color;
    }



    /**
     * GONE removes the container from layout entirely, so it takes no space; the progress bar's
     * own visibility is left as it was.
     */
    public void showPrgress(){
        btnButton.setVisibility(View.GONE);

    }
    public void hideProgress(){
        btnButton.setVisibility(View.VISIBLE);
    }


    public BIDDialogButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }
    LayoutInflater inflater;

    /**
     * The order is required: inflate attaches the layout under this RelativeLayout, and findViews
     * can only find the children after that.
     */
    public void init() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.button_bid_dialog, this);
        findViews();
    }

    public void setDestructiveStyle() {
        GradientDrawable backgroundShape = new GradientDrawable();
        backgroundShape.setShape(GradientDrawable.RECTANGLE);
        // The radius is half the button height, so a 48dp height gives 24dp corners and both ends
        // become full semicircles.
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

    /**
     * Expects a resolved ARGB colour int, not a colour resource id.
     */
    public void setRegularButtonStyleWithColor(int color) {
        GradientDrawable backgroundShape = new GradientDrawable();
        backgroundShape.setShape(GradientDrawable.RECTANGLE);
        backgroundShape.setCornerRadius(this.getResources().getDimension(R.dimen.bid_dialog_button_height) / 2);
        backgroundShape.setColor(color);
        btnButton.setBackground(backgroundShape);
    }

    /**
     * No fill colour is set here, so the drawable paints only the rounded shape without a fill;
     * the progress bar is also hidden and the label is turned black.
     */
    public void setBorderlessButtonStyle() {
        GradientDrawable backgroundShape = new GradientDrawable();
        backgroundShape.setShape(GradientDrawable.RECTANGLE);
        backgroundShape.setCornerRadius(this.getResources().getDimension(R.dimen.bid_dialog_button_height) / 2);
        btnButton.setBackground(backgroundShape);
        progress.setVisibility(View.GONE);
        txButton.setTextColor(this.getResources().getColor(android.R.color.black));
    }


}
