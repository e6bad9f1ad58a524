/*
 * Gives typed access to the generic dialog layout: an image, a container, a content text, an edit
 * field, an okey button and a title. The inflate methods create the tree and optionally attach it,
 * then delegate to bind. bind verifies all six children in a fixed order and fails on the first
 * absent id. Every one of the six is required, so a layout without the edit field cannot be bound
 * here. This binding keeps no alias for the root, so the root is reachable only through getRoot.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class FragmentDialogGenericBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView cloudImg;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView content;

  /**
   * Required like every other field; bind fails if the layout has no edit_text.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final Button okey;

  @NonNull
  public final TextView title;

  private FragmentDialogGenericBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView cloudImg, @NonNull RelativeLayout container,
      @NonNull TextView content, @NonNull EditText editText, @NonNull Button okey,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cloudImg = cloudImg;
    this.container = container;
    this.content = content;
    this.editText = editText;
    this.okey = okey;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the layout root itself; the parent still shapes its layout
    // params, and the manual addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogGenericBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run cloud_img, container, content, edit_text, okey, then title. Example: if content
    // and title are both absent, the break at content leaves id at R.id.content, and title is
    // never checked.
    missingId: {
      id = R.id.cloud_img;
      AppCompatImageView cloudImg = rootView.findViewById(id);
      if (cloudImg == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.okey;
      Button okey = rootView.findViewById(id);
      if (okey == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentDialogGenericBinding((RelativeLayout) rootView, cloudImg, container,
          content, editText, okey, title);
    }
    // id still holds the failed lookup's id, resolved here to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
