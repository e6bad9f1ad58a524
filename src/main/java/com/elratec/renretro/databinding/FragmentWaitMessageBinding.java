/*
 * Gives typed access to the views of the fragment_wait_message layout, whose root is a
 * RelativeLayout. inflate builds the tree, adds it to the parent only when asked, and passes it to
 * bind. bind finds five required children in a fixed order and builds the binding through the
 * private constructor. If any child is missing, bind throws with that child's resource name
 * instead of returning a partial binding.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDProgressBar;

public final class FragmentWaitMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final LinearLayout lytProgress;

  /**
   * Typed as AppCompatTextView, so the view under txCall must be that class or a subclass, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView txCall;

  @NonNull
  public final CardView viewCallCenter;

  @NonNull
  public final BIDProgressBar viewProgressBar;

  /**
   * Private, so every instance comes from bind after all five lookups have returned non-null
   * views.
   */
  private FragmentWaitMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMessage, @NonNull LinearLayout lytProgress,
      @NonNull AppCompatTextView txCall, @NonNull CardView viewCallCenter,
      @NonNull BIDProgressBar viewProgressBar) {
    this.rootView = rootView;
    this.imgMessage = imgMessage;
    this.lytProgress = lytProgress;
    this.txCall = txCall;
    this.viewCallCenter = viewCallCenter;
    this.viewProgressBar = viewProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true, the root is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wait_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missed lookup breaks out with id set to that view's id. For example, if img_message exists
    // but lytProgress does not, the report names lytProgress and the later three ids are never
    // checked.
    missingId: {
      id = R.id.img_message;
      ImageView imgMessage = rootView.findViewById(id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.lytProgress;
      LinearLayout lytProgress = rootView.findViewById(id);
      if (lytProgress == null) {
        break missingId;
      }

      id = R.id.txCall;
      AppCompatTextView txCall = rootView.findViewById(id);
      if (txCall == null) {
        break missingId;
      }

      id = R.id.viewCallCenter;
      CardView viewCallCenter = rootView.findViewById(id);
      if (viewCallCenter == null) {
        break missingId;
      }

      id = R.id.viewProgressBar;
      BIDProgressBar viewProgressBar = rootView.findViewById(id);
      if (viewProgressBar == null) {
        break missingId;
      }

      // This is the only normal exit. The root cast happens here, after all lookups, so a wrong
      // root type fails only when every child was found.
      return new FragmentWaitMessageBinding((RelativeLayout) rootView, imgMessage, lytProgress,
          txCall, viewCallCenter, viewProgressBar);
    }
    // Reached only after a break, so id always names a view that was looked up and missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
