/*
 * Binds the policy_updated layout to typed fields for its allow and deny buttons and the
 * policyUpText text view, under a LinearLayout root. Both inflate overloads inflate the layout and
 * then call bind, which throws if any of the three ids is absent.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

/**
 * A view binding class for the layout file.
 * This class provides access to the views in the layout and ensures type safety.
 */
public final class PolicyUpdatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allow;

  @NonNull
  public final Button deny;

  @NonNull
  public final TextView policyUpText;

  /**
   * Reached only from bind. allow and deny share the Button type, so their argument order matters.
   */
  private PolicyUpdatedBinding(@NonNull LinearLayout rootView, @NonNull Button allow,
      @NonNull Button deny, @NonNull TextView policyUpText) {
    this.rootView = rootView;
    this.allow = allow;
    this.deny = deny;
    this.policyUpText = policyUpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root, not the parent, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.policy_updated, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyUpdatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run allow, then deny, then policyUpText. The first missing one ends the block with id
    // still holding its value.
    missingId: {
      id = R.id.allow;
      Button allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.deny;
      Button deny = ViewBindings.findChildViewById(rootView, id);
      if (deny == null) {
        break missingId;
      }

      id = R.id.policyUpText;
      TextView policyUpText = ViewBindings.findChildViewById(rootView, id);
      if (policyUpText == null) {
        break missingId;
      }

      return new PolicyUpdatedBinding((LinearLayout) rootView, allow, deny, policyUpText);
    }
    // Converts the failing id to its resource name, so the message ends in, for example,
    // id/policyUpText.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and a layout that lacks a
    // view fails as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
