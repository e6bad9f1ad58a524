/*
 * Binds the fragment_level_up layout, with a RelativeLayout root, to typed fields for one
 * container, four TextViews and a Button. The inflate overloads inflate the layout without
 * attaching it through the inflater, then call bind. bind looks up each child in turn and throws,
 * naming the first missing id, before any object is built.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class FragmentLevelUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout carding;

  @NonNull
  public final TextView levelAddfriend;

  @NonNull
  public final TextView levelDoubletime;

  @NonNull
  public final TextView levelNumber;

  @NonNull
  public final TextView levelTalktime;

  @NonNull
  public final Button okey;

  /**
   * Reached only from bind, once all six lookups have returned non-null views.
   */
  private FragmentLevelUpBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout carding,
      @NonNull TextView levelAddfriend, @NonNull TextView levelDoubletime,
      @NonNull TextView levelNumber, @NonNull TextView levelTalktime, @NonNull Button okey) {
    this.rootView = rootView;
    this.carding = carding;
    this.levelAddfriend = levelAddfriend;
    this.levelDoubletime = levelDoubletime;
    this.levelNumber = levelNumber;
    this.levelTalktime = levelTalktime;
    this.okey = okey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned View is the layout root that bind expects. Attaching, when
    // requested, happens through addView just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_level_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carding;
      RelativeLayout carding = rootView.findViewById(R.id.carding);
      if (carding == null) {
        break missingId;
      }

      id = R.id.level_addfriend;
      TextView levelAddfriend = rootView.findViewById(R.id.level_addfriend);
      if (levelAddfriend == null) {
        break missingId;
      }

      id = R.id.level_doubletime;
      TextView levelDoubletime = rootView.findViewById(R.id.level_doubletime);
      if (levelDoubletime == null) {
        break missingId;
      }

      id = R.id.level_number;
      TextView levelNumber = rootView.findViewById(R.id.level_number);
      if (levelNumber == null) {
        break missingId;
      }

      id = R.id.level_talktime;
      TextView levelTalktime = rootView.findViewById(R.id.level_talktime);
      if (levelTalktime == null) {
        break missingId;
      }

      id = dormedor.com.amr_adapter_prinerel.R.id.scrollIndicatorUp;
      // The Button is found through dormedor.com.amr_adapter_prinerel.R.id.scrollIndicatorUp, an
      // id from a different R class than the other lookups.
      Button okey = rootView.findViewById(dormedor.com.amr_adapter_prinerel.R.id.scrollIndicatorUp);
      if (okey == null) {
        break missingId;
      }

      // Casts the root without a check, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentLevelUpBinding((RelativeLayout) rootView, carding, levelAddfriend,
          levelDoubletime, levelNumber, levelTalktime, okey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
