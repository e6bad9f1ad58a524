/*
 * Binds the fragment_already_subscribed layout, a LinearLayout root with seven typed children: a
 * RelativeLayout, an ImageView, a Button, three TextViews and a BIDTextView. inflate turns the
 * layout resource into a view tree, attaches it to a parent only when asked, and passes the root
 * to bind. bind walks the seven ids in a fixed order, leaves the labeled block at the first absent
 * one and throws an exception naming it. Otherwise it builds the binding through the private
 * constructor, whose final fields keep the binding tied to one tree.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class FragmentAlreadySubscribedBinding implements ViewBinding {
  /**
   * getRoot returns this field unchanged; it is the LinearLayout given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboveContent;

  @NonNull
  public final ImageView backPressed;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView rejectCallDescription;

  @NonNull
  public final TextView textViewAddFriendLimit;

  @NonNull
  public final TextView textViewDoubletimeLimit;

  /**
   * tx is typed as the app's BIDTextView. The generic lookup result is cast to that class on
   * assignment, so a view of another class under this id throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final BIDTextView tx;

  private FragmentAlreadySubscribedBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboveContent, @NonNull ImageView backPressed, @NonNull Button okBtn,
      @NonNull TextView rejectCallDescription, @NonNull TextView textViewAddFriendLimit,
      @NonNull TextView textViewDoubletimeLimit, @NonNull BIDTextView tx) {
    this.rootView = rootView;
    this.aboveContent = aboveContent;
    this.backPressed = backPressed;
    this.okBtn = okBtn;
    this.rejectCallDescription = rejectCallDescription;
    this.textViewAddFriendLimit = textViewAddFriendLimit;
    this.textViewDoubletimeLimit = textViewDoubletimeLimit;
    this.tx = tx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlreadySubscribedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlreadySubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only supplies layout params. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_already_subscribed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAlreadySubscribedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported. If okBtn and tx are both absent, the break
    // happens at okBtn.
    missingId: {
      id = R.id.aboveContent;
      RelativeLayout aboveContent = ViewBindings.findChildViewById(rootView, id);
      if (aboveContent == null) {
        break missingId;
      }

      id = R.id.backPressed;
      ImageView backPressed = ViewBindings.findChildViewById(rootView, id);
      if (backPressed == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.reject_call_description;
      TextView rejectCallDescription = ViewBindings.findChildViewById(rootView, id);
      if (rejectCallDescription == null) {
        break missingId;
      }

      // The underscores in this id become the camel-case field name textViewAddFriendLimit.
      id = R.id.textView_addFriend_limit;
      TextView textViewAddFriendLimit = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddFriendLimit == null) {
        break missingId;
      }

      id = R.id.textView_doubletime_limit;
      TextView textViewDoubletimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoubletimeLimit == null) {
        break missingId;
      }

      id = R.id.tx;
      BIDTextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new FragmentAlreadySubscribedBinding((LinearLayout) rootView, aboveContent, backPressed,
          okBtn, rejectCallDescription, textViewAddFriendLimit, textViewDoubletimeLimit, tx);
    }
    // id keeps the failing lookup's value, for example
    // com.elratec.renretro:id/reject_call_description once resolved by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
