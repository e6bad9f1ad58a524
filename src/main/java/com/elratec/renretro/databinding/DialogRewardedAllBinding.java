/*
 * Binds the views of the dialog_rewarded_all layout, rooted in a LinearLayout, to typed fields: a
 * Lottie coin animation, a sale container frame, the getClaim and lose buttons, a special-offer
 * text, a title and a line. The inflate overloads inflate that layout and delegate to bind. bind
 * walks the seven ids in order, stops at the first lookup that returns null and throws with that
 * id's resource name. When all seven lookups succeed, it wraps them in a new immutable binding. No
 * state is shared beyond the final fields of each instance.
 */
package com.elratec.renretro.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;

public final class DialogRewardedAllBinding implements ViewBinding {
    /**
     * Layout root; bind casts the view it receives to LinearLayout, so another root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * LottieAnimationView from the com.airbnb.lottie library, found under
     * R.id.animation__coinView.
     */
    @NonNull
    public final LottieAnimationView animationCoinView;

    @NonNull
    public final FrameLayout containerSale;

    /**
     * Filled from the view with R.id.getZones, not an id named after the field.
     */
    @NonNull
    public final AppCompatButton getClaim;

    @NonNull
    public final View line;

    @NonNull
    public final AppCompatButton lose;

    @NonNull
    public final AppCompatTextView specialOffer;

    @NonNull
    public final TextView title;

    private DialogRewardedAllBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationCoinView, @NonNull FrameLayout containerSale, @NonNull AppCompatButton getClaim, @NonNull View line, @NonNull AppCompatButton lose, @NonNull AppCompatTextView specialOffer, @NonNull TextView title) {
        this.rootView = rootView;
        this.animationCoinView = animationCoinView;
        this.containerSale = containerSale;
        this.getClaim = getClaim;
        this.line = line;
        this.lose = lose;
        this.specialOffer = specialOffer;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the root stays detached.
     */
    @NonNull
    public static DialogRewardedAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRewardedAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below attaches the root at most once. With
        // attachToParent true, a null parent would be dereferenced, so parent must be supplied
        // then.
        View root = inflater.inflate(R.layout.dialog_rewarded_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static DialogRewardedAllBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a failed lookup it still holds the id that was not
        // found.
        int id;
        missingId: {
            id = R.id.animation__coinView;
            // findViewById's generic result is cast at this assignment, so a view with this id
            // that is not a LottieAnimationView throws ClassCastException rather than counting as
            // missing.
            LottieAnimationView animationCoinView = rootView.findViewById(R.id.animation__coinView);
            if (animationCoinView != null) {
                id = R.id.container_sale;
                FrameLayout containerSale = rootView.findViewById(R.id.container_sale);
                if (containerSale != null) {
                    id = R.id.getZones;
                    // The getClaim button comes from R.id.getZones.
                    AppCompatButton getClaim = rootView.findViewById(R.id.getZones);
                    if (getClaim != null) {
                        id = R.id.line;
                        View line = rootView.findViewById(R.id.line);
                        if (line != null) {
                            id = R.id.lose;
                            AppCompatButton lose = rootView.findViewById(R.id.lose);
                            if (lose != null) {
                                id = R.id.special_offer;
                                AppCompatTextView specialOffer = rootView.findViewById(R.id.special_offer);
                                if (specialOffer != null) {
                                    id = R.id.title;
                                    TextView title = rootView.findViewById(R.id.title);
                                    if (title != null) {
                                        // All seven lookups succeeded; the root cast to
                                        // LinearLayout happens here.
                                        return new DialogRewardedAllBinding((LinearLayout) rootView, animationCoinView,
                                                containerSale, getClaim, line, lose, specialOffer, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only a null lookup falls through to here, leaving the block with id set to the
            // missing view's id.
            break missingId;
        }
        // For example, if container_sale is absent, id is R.id.container_sale and the message ends
        // with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
