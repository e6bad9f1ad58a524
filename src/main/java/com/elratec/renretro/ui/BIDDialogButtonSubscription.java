/*
 * Compound view that inflates a subscription button layout into itself and gives the inner button
 * a pill-shaped background in either a regular or a destructive colour. Both constructors store
 * the context and call init, which inflates the layout and then looks up btnButton and progress;
 * the lookups must follow inflation or they would find nothing. showPrgress and hideProgress
 * switch btnButton's visibility between GONE and VISIBLE.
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

/**
 * A dialog button that can be styled as a regular or destructive button.
 */

public class BIDDialogButtonSubscription extends RelativeLayout {
    public RelativeLayout btnButton;
    LayoutInflater inflater;
    private Context context;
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

    public void showPrgress() {
        btnButton.setVisibility(View.GONE);
    }

    public void hideProgress() {
        btnButton.setVisibility(View.VISIBLE);

    }

    public BIDDialogButtonSubscription(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Attaches the inflated layout to this view, so the lookups in findViews search the new
     * children.
     */
    public void init() {
        inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.button_bid_dialog_subscription, this);
        findViews();
    }

    /**
     * Each call builds a new drawable and replaces the button background, so the last style call
     * wins.
     */
    public void setDestructiveStyle() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // Half the button height makes the short sides fully round; a 48dp height gives 24dp
        // corners.
        shape.setCornerRadius(getResources().getDimension(R.dimen.bid_dialog_button_height) / 2);
        shape.setColor(getResources().getColor(R.color.bid_dialog_destructive_bg_color));
        btnButton.setBackground(shape);
    }

    public void setRegularButtonStyle() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(getResources().getDimension(R.dimen.bid_dialog_button_height) / 2);
        shape.setColor(getResources().getColor(R.color.bid_dialog_regular_bg_color));
        btnButton.setBackground(shape);
    }
}
