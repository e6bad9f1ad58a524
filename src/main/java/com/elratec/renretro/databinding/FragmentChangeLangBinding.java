/*
 * Holds typed references to the views of the fragment_change_lang layout so callers can skip
 * repeated id lookups. A caller gets an instance from one of the inflate methods, or from bind on
 * a view tree that is already inflated. inflate builds the tree and hands it to bind, which
 * resolves each required child by id and throws if any of them is absent. After that the fields
 * are fixed and point into the same tree that getRoot returns.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class FragmentChangeLangBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. Callers that inflated without attaching
   * must add this view themselves for it to be shown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkEnglish;

  @NonNull
  public final CheckBox checkTurkish;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout english;

  /**
   * Always the same object as rootView, because bind assigns it by casting the root view rather
   * than by a child lookup.
   */
  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final LinearLayout turkish;

  @NonNull
  public final BIDTextView userName;

  private FragmentChangeLangBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkEnglish,
      @NonNull CheckBox checkTurkish, @NonNull ImageView close, @NonNull LinearLayout english,
      @NonNull LinearLayout lytRoot, @NonNull RecyclerView recyclerview, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull LinearLayout turkish, @NonNull BIDTextView userName) {
    this.rootView = rootView;
    this.checkEnglish = checkEnglish;
    this.checkTurkish = checkTurkish;
    this.close = close;
    this.english = english;
    this.lytRoot = lytRoot;
    this.recyclerview = recyclerview;
    this.text1 = text1;
    this.text2 = text2;
    this.turkish = turkish;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeLangBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated from it, but attaching is
    // always refused here and done by hand below. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_change_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLangBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in a fixed order and id is set before each one, so a break leaves id holding the
    // first absent view. For example, if checkEnglish exists but checkTurkish does not, id is
    // R.id.checkTurkish and the later views are never searched.
    missingId: {
      id = R.id.checkEnglish;
      CheckBox checkEnglish = ViewBindings.findChildViewById(rootView, id);
      if (checkEnglish == null) {
        break missingId;
      }

      id = R.id.checkTurkish;
      CheckBox checkTurkish = ViewBindings.findChildViewById(rootView, id);
      if (checkTurkish == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.english;
      LinearLayout english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      // No null check here because the root itself is used. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      LinearLayout lytRoot = (LinearLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.turkish;
      LinearLayout turkish = ViewBindings.findChildViewById(rootView, id);
      if (turkish == null) {
        break missingId;
      }

      id = R.id.userName;
      BIDTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new FragmentChangeLangBinding((LinearLayout) rootView, checkEnglish, checkTurkish,
          close, english, lytRoot, recyclerview, text1, text2, turkish, userName);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
