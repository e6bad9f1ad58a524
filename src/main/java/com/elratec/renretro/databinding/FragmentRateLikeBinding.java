/*
 * Binds the views of the fragment_rate_like layout to typed final fields. inflate builds the
 * layout, attaches it only on request and delegates to bind. bind resolves six children by ID and
 * then casts the root, which also serves as lytRoot. The result is immutable, and the fields are
 * declared @NonNull because bind returns a binding only after every lookup succeeds.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class FragmentRateLikeBinding implements ViewBinding {
  /**
   * The layout root, also exposed publicly as lytRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BIDTextView BIDTextView2;

  @NonNull
  public final BIDTextView closeLike;

  @NonNull
  public final AppCompatImageView cloud;

  @NonNull
  public final AppCompatButton friendAdd;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final ConstraintLayout lytRoot;

  private FragmentRateLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BIDTextView BIDTextView2, @NonNull BIDTextView closeLike,
      @NonNull AppCompatImageView cloud, @NonNull AppCompatButton friendAdd,
      @NonNull ImageView likeIcon, @NonNull ConstraintLayout linearLayout2,
      @NonNull ConstraintLayout lytRoot) {
    this.rootView = rootView;
    this.BIDTextView2 = BIDTextView2;
    this.closeLike = closeLike;
    this.cloud = cloud;
    this.friendAdd = friendAdd;
    this.likeIcon = likeIcon;
    this.linearLayout2 = linearLayout2;
    this.lytRoot = lytRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the view is added to it below only if
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_rate_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateLikeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared exit: any failed lookup breaks out to the throw below,
    // skipping the return.
    missingId: {
      // These checks run in declaration order, so if closeLike and cloud are both absent, only
      // closeLike is reported.
      id = R.id.BIDTextView2;
      BIDTextView BIDTextView2 = rootView.findViewById(id);
      if (BIDTextView2 == null) {
        break missingId;
      }

      id = R.id.closeLike;
      BIDTextView closeLike = rootView.findViewById(id);
      if (closeLike == null) {
        break missingId;
      }

      id = R.id.cloud;
      AppCompatImageView cloud = rootView.findViewById(id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.friendAdd;
      AppCompatButton friendAdd = rootView.findViewById(id);
      if (friendAdd == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      ConstraintLayout lytRoot = (ConstraintLayout) rootView;

      return new FragmentRateLikeBinding((ConstraintLayout) rootView, BIDTextView2, closeLike,
          cloud, friendAdd, likeIcon, linearLayout2, lytRoot);
    }
    // At this point id holds the ID whose lookup returned null; its full resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
