/*
 * Holds typed, final references to the views of the prepare_question_activity layout, so callers
 * use fields instead of repeated id lookups. Both inflate variants read the layout and pass the
 * new tree to bind. bind can also wrap a tree that is already inflated. It finds each required
 * child by id and builds the holder only when every one is present. Otherwise it throws, so a
 * caller never receives a partly filled binding.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PrepareQuestionActivityBinding implements ViewBinding {
  /**
   * Top of the tree: bind casts the given root to LinearLayout, so a layout whose root is another
   * class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChoose;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText edittextID;

  @NonNull
  public final RoundedImageView imgView;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final Button listQ;

  /**
   * Private so instances come only from bind, which has already checked every reference for null.
   */
  private PrepareQuestionActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnChoose,
      @NonNull Button btnUpload, @NonNull EditText edittextID, @NonNull RoundedImageView imgView,
      @NonNull LinearLayout layoutButton, @NonNull Button listQ) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.btnUpload = btnUpload;
    this.edittextID = edittextID;
    this.imgView = imgView;
    this.layoutButton = layoutButton;
    this.listQ = listQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepareQuestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the returned root is detached and gets no layout params from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching happens
    // separately below, so the layout's own root is always returned rather than the parent. When
    // attachToParent is true, parent must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.prepare_question_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareQuestionActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. At that point id
    // still holds the id being searched, so the message names the first missing view in search
    // order.
    missingId: {
      id = R.id.btnChoose;
      Button btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.edittextID;
      EditText edittextID = ViewBindings.findChildViewById(rootView, id);
      if (edittextID == null) {
        break missingId;
      }

      id = R.id.imgView;
      RoundedImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.listQ;
      Button listQ = ViewBindings.findChildViewById(rootView, id);
      if (listQ == null) {
        break missingId;
      }

      return new PrepareQuestionActivityBinding((LinearLayout) rootView, btnChoose, btnUpload,
          edittextID, imgView, layoutButton, listQ);
    }
    // Example: if btnChoose is found but btnUpload is not, the block exits with id equal to
    // R.id.btnUpload and the message ends with id/btnUpload; views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
