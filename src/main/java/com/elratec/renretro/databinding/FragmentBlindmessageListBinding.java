/*
 * Binds the fragment_blindmessage_list layout, whose root is a RelativeLayout, to two child views:
 * a RecyclerView and an AppCompatTextView. The inflate overloads inflate the layout and call bind,
 * which looks up blind_message and then empty_text and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class FragmentBlindmessageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView blindMessage;

  @NonNull
  public final AppCompatTextView emptyText;

  private FragmentBlindmessageListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView blindMessage, @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.blindMessage = blindMessage;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlindmessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentBlindmessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blindmessage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlindmessageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If blind_message is missing, id still equals R.id.blind_message at the break, and empty_text
    // is never looked up.
    missingId: {
      id = R.id.blind_message;
      RecyclerView blindMessage = ViewBindings.findChildViewById(rootView, id);
      if (blindMessage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a RelativeLayout,
      // even when both children were found.
      return new FragmentBlindmessageListBinding((RelativeLayout) rootView, blindMessage,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
