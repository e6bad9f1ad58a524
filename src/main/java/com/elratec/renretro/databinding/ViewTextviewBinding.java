/*
 * Binds the views of the view_textview layout to typed fields, so callers can reach them without
 * repeated id lookups. Either inflate overload creates the layout and hands its root to bind, and
 * bind can also be called directly on a root that already exists. bind looks up all twenty-six
 * child ids in a fixed order and constructs the binding only when every one is found, so every
 * public field of any instance is set. The first missing id stops the lookups and is reported by
 * resource name in a NullPointerException.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class ViewTextviewBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to LinearLayout by the cast there; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from bind's lookup of the id with
   * the matching name. It is non-null because bind throws before construction when any lookup
   * fails.
   */
  @NonNull
  public final TextView belowDaysTxt;

  @NonNull
  public final TextView belowHoursTxt;

  @NonNull
  public final TextView belowMinuteTxt;

  @NonNull
  public final TextView belowSecondTxt;

  @NonNull
  public final TextView colon1;

  @NonNull
  public final TextView colon2;

  @NonNull
  public final TextView colon3;

  @NonNull
  public final LinearLayout dayLyt;

  @NonNull
  public final TextView dayT;

  @NonNull
  public final RelativeLayout daysLayout;

  @NonNull
  public final TextView daysLbl;

  @NonNull
  public final TextView daysTxt;

  @NonNull
  public final LinearLayout hourLyt;

  @NonNull
  public final TextView hourT;

  @NonNull
  public final RelativeLayout hoursLayout;

  @NonNull
  public final TextView hoursTxt;

  @NonNull
  public final RelativeLayout minuteLayout;

  @NonNull
  public final TextView minuteT;

  @NonNull
  public final TextView minuteTxt;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView secondT;

  @NonNull
  public final TextView secondTxt;

  @NonNull
  public final TextView topDaysTxt;

  @NonNull
  public final TextView topHoursTxt;

  @NonNull
  public final TextView topMinuteTxt;

  @NonNull
  public final TextView topSecondTxt;

  /**
   * Private, so bind is the only way to construct an instance; it stores the arguments as given
   * and checks nothing itself.
   */
  private ViewTextviewBinding(@NonNull LinearLayout rootView, @NonNull TextView belowDaysTxt,
      @NonNull TextView belowHoursTxt, @NonNull TextView belowMinuteTxt,
      @NonNull TextView belowSecondTxt, @NonNull TextView colon1, @NonNull TextView colon2,
      @NonNull TextView colon3, @NonNull LinearLayout dayLyt, @NonNull TextView dayT,
      @NonNull RelativeLayout daysLayout, @NonNull TextView daysLbl, @NonNull TextView daysTxt,
      @NonNull LinearLayout hourLyt, @NonNull TextView hourT, @NonNull RelativeLayout hoursLayout,
      @NonNull TextView hoursTxt, @NonNull RelativeLayout minuteLayout, @NonNull TextView minuteT,
      @NonNull TextView minuteTxt, @NonNull RelativeLayout secondLayout, @NonNull TextView secondT,
      @NonNull TextView secondTxt, @NonNull TextView topDaysTxt, @NonNull TextView topHoursTxt,
      @NonNull TextView topMinuteTxt, @NonNull TextView topSecondTxt) {
    this.rootView = rootView;
    this.belowDaysTxt = belowDaysTxt;
    this.belowHoursTxt = belowHoursTxt;
    this.belowMinuteTxt = belowMinuteTxt;
    this.belowSecondTxt = belowSecondTxt;
    this.colon1 = colon1;
    this.colon2 = colon2;
    this.colon3 = colon3;
    this.dayLyt = dayLyt;
    this.dayT = dayT;
    this.daysLayout = daysLayout;
    this.daysLbl = daysLbl;
    this.daysTxt = daysTxt;
    this.hourLyt = hourLyt;
    this.hourT = hourT;
    this.hoursLayout = hoursLayout;
    this.hoursTxt = hoursTxt;
    this.minuteLayout = minuteLayout;
    this.minuteT = minuteT;
    this.minuteTxt = minuteTxt;
    this.secondLayout = secondLayout;
    this.secondT = secondT;
    this.secondTxt = secondTxt;
    this.topDaysTxt = topDaysTxt;
    this.topHoursTxt = topHoursTxt;
    this.topMinuteTxt = topMinuteTxt;
    this.topSecondTxt = topSecondTxt;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater builds no
   * layout params from the root element's layout attributes, so the caller sets them when adding
   * the root.
   */
  @NonNull
  public static ViewTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies layout params but
    // the call returns the layout's own root rather than the parent, which is what bind needs;
    // attaching is done by addView instead.
    View root = inflater.inflate(R.layout.view_textview, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextviewBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id that failed, which
    // the error message below reports.
    int id;
    // Each lookup sets id first and breaks out of this labeled block on a null result, skipping
    // the return. For example, if every view up to colon2 is found but colon2 is not, id equals
    // R.id.colon2 when control leaves, and the later lookups are never tried. The lookup order
    // therefore decides which id is reported when several are missing.
    missingId: {
      id = R.id.below_days_txt;
      TextView belowDaysTxt = ViewBindings.findChildViewById(rootView, id);
      if (belowDaysTxt == null) {
        break missingId;
      }

      id = R.id.below_hours_txt;
      TextView belowHoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (belowHoursTxt == null) {
        break missingId;
      }

      id = R.id.below_minute_txt;
      TextView belowMinuteTxt = ViewBindings.findChildViewById(rootView, id);
      if (belowMinuteTxt == null) {
        break missingId;
      }

      id = R.id.below_second_txt;
      TextView belowSecondTxt = ViewBindings.findChildViewById(rootView, id);
      if (belowSecondTxt == null) {
        break missingId;
      }

      id = R.id.colon1;
      TextView colon1 = ViewBindings.findChildViewById(rootView, id);
      if (colon1 == null) {
        break missingId;
      }

      id = R.id.colon2;
      TextView colon2 = ViewBindings.findChildViewById(rootView, id);
      if (colon2 == null) {
        break missingId;
      }

      id = R.id.colon3;
      TextView colon3 = ViewBindings.findChildViewById(rootView, id);
      if (colon3 == null) {
        break missingId;
      }

      id = R.id.dayLyt;
      LinearLayout dayLyt = ViewBindings.findChildViewById(rootView, id);
      if (dayLyt == null) {
        break missingId;
      }

      id = R.id.dayT;
      TextView dayT = ViewBindings.findChildViewById(rootView, id);
      if (dayT == null) {
        break missingId;
      }

      id = R.id.days_layout;
      RelativeLayout daysLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysLayout == null) {
        break missingId;
      }

      id = R.id.days_lbl;
      TextView daysLbl = ViewBindings.findChildViewById(rootView, id);
      if (daysLbl == null) {
        break missingId;
      }

      id = R.id.days_txt;
      TextView daysTxt = ViewBindings.findChildViewById(rootView, id);
      if (daysTxt == null) {
        break missingId;
      }

      id = R.id.hourLyt;
      LinearLayout hourLyt = ViewBindings.findChildViewById(rootView, id);
      if (hourLyt == null) {
        break missingId;
      }

      id = R.id.hourT;
      TextView hourT = ViewBindings.findChildViewById(rootView, id);
      if (hourT == null) {
        break missingId;
      }

      id = R.id.hours_layout;
      RelativeLayout hoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoursLayout == null) {
        break missingId;
      }

      id = R.id.hours_txt;
      TextView hoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (hoursTxt == null) {
        break missingId;
      }

      id = R.id.minute_layout;
      RelativeLayout minuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (minuteLayout == null) {
        break missingId;
      }

      id = R.id.minuteT;
      TextView minuteT = ViewBindings.findChildViewById(rootView, id);
      if (minuteT == null) {
        break missingId;
      }

      id = R.id.minute_txt;
      TextView minuteTxt = ViewBindings.findChildViewById(rootView, id);
      if (minuteTxt == null) {
        break missingId;
      }

      id = R.id.second_layout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.secondT;
      TextView secondT = ViewBindings.findChildViewById(rootView, id);
      if (secondT == null) {
        break missingId;
      }

      id = R.id.second_txt;
      TextView secondTxt = ViewBindings.findChildViewById(rootView, id);
      if (secondTxt == null) {
        break missingId;
      }

      id = R.id.top_days_txt;
      TextView topDaysTxt = ViewBindings.findChildViewById(rootView, id);
      if (topDaysTxt == null) {
        break missingId;
      }

      id = R.id.top_hours_txt;
      TextView topHoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (topHoursTxt == null) {
        break missingId;
      }

      id = R.id.top_minute_txt;
      TextView topMinuteTxt = ViewBindings.findChildViewById(rootView, id);
      if (topMinuteTxt == null) {
        break missingId;
      }

      id = R.id.top_second_txt;
      TextView topSecondTxt = ViewBindings.findChildViewById(rootView, id);
      if (topSecondTxt == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the cast throws ClassCastException if
      // the root view is not a LinearLayout.
      return new ViewTextviewBinding((LinearLayout) rootView, belowDaysTxt, belowHoursTxt,
          belowMinuteTxt, belowSecondTxt, colon1, colon2, colon3, dayLyt, dayT, daysLayout, daysLbl,
          daysTxt, hourLyt, hourT, hoursLayout, hoursTxt, minuteLayout, minuteT, minuteTxt,
          secondLayout, secondT, secondTxt, topDaysTxt, topHoursTxt, topMinuteTxt, topSecondTxt);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // identifies the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
