/*
 * Gives typed access to the views of the questions_bottom layout: a LinearLayout root with a
 * switch, a text view and a RecyclerView. inflate reads the layout and always hands its root to
 * bind, attaching it to the parent only on request. bind searches each child by id in a fixed
 * order. It returns the holder only when all are present, and otherwise throws with the resource
 * name of the first one missing.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class QuestionsBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * AppCompat switch; like every field here it is final and non-null once bind has returned.
   */
  @NonNull
  public final SwitchCompat mySwitch;

  @NonNull
  public final TextView questionCount;

  /**
   * Only the view itself is bound; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView recyclerViewIDSS;

  private QuestionsBottomBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat mySwitch,
      @NonNull TextView questionCount, @NonNull RecyclerView recyclerViewIDSS) {
    this.rootView = rootView;
    this.mySwitch = mySwitch;
    this.questionCount = questionCount;
    this.recyclerViewIDSS = recyclerViewIDSS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value the layout root; attaching is
    // done by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.questions_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsBottomBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the view being searched, which
    // the message after the block reports.
    missingId: {
      id = R.id.mySwitch;
      SwitchCompat mySwitch = ViewBindings.findChildViewById(rootView, id);
      if (mySwitch == null) {
        break missingId;
      }

      id = R.id.questionCount;
      TextView questionCount = ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      id = R.id.recyclerViewIDSS;
      RecyclerView recyclerViewIDSS = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIDSS == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast to LinearLayout throws
      // ClassCastException if the layout root is of another class.
      return new QuestionsBottomBinding((LinearLayout) rootView, mySwitch, questionCount,
          recyclerViewIDSS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
