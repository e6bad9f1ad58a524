/*
 * Wraps the term_condition_dialog layout, rooted in a ConstraintLayout, in a holder for its accept
 * button, a LinearLayout and a WebView. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves the three views in order and throws if any is absent, so the constructor
 * only ever receives non-null views.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class TermConditionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptTerm;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final WebView termWebViewID;

  private TermConditionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptTerm, @NonNull LinearLayout linearLayout3,
      @NonNull WebView termWebViewID) {
    this.rootView = rootView;
    this.acceptTerm = acceptTerm;
    this.linearLayout3 = linearLayout3;
    this.termWebViewID = termWebViewID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static TermConditionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermConditionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.term_condition_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermConditionDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    // Three lookups run in order. If accept_term is missing, the later two are never checked and
    // the message names accept_term.
    missingId: {
      id = R.id.accept_term;
      Button acceptTerm = rootView.findViewById(id);
      if (acceptTerm == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.termWebViewID;
      WebView termWebViewID = rootView.findViewById(id);
      if (termWebViewID == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all three children were found.
      return new TermConditionDialogBinding((ConstraintLayout) rootView, acceptTerm, linearLayout3,
          termWebViewID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
