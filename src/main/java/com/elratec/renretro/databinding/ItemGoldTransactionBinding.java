/*
 * Gives typed access to the six required child views of the item_gold_transaction layout, whose
 * root is a LinearLayout. The inflate methods create the tree, optionally attach it to a parent,
 * and pass the root to bind. bind looks up each child in a fixed order and throws with the name of
 * the first one it cannot find.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class ItemGoldTransactionBinding implements ViewBinding {
  /**
   * The inflated top-level LinearLayout, returned by getRoot. The six public fields are its
   * descendants and are non-null once construction completes.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeLang;

  @NonNull
  public final RelativeLayout containerGoldAmount;

  @NonNull
  public final TextView detailDate;

  @NonNull
  public final TextView goldAmount;

  @NonNull
  public final ImageView signSymbol;

  @NonNull
  public final BIDTextView textGold;

  private ItemGoldTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeLang, @NonNull RelativeLayout containerGoldAmount,
      @NonNull TextView detailDate, @NonNull TextView goldAmount, @NonNull ImageView signSymbol,
      @NonNull BIDTextView textGold) {
    this.rootView = rootView;
    this.changeLang = changeLang;
    this.containerGoldAmount = containerGoldAmount;
    this.detailDate = detailDate;
    this.goldAmount = goldAmount;
    this.signSymbol = signSymbol;
    this.textGold = textGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while the root stays detached. Attaching happens only
    // through addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gold_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written to id just before its lookup, so a break leaves id set to the missing
    // view. If detailDate is absent, for instance, the block exits after the two earlier checks
    // pass, and the error names R.id.detailDate.
    missingId: {
      id = R.id.change_lang;
      LinearLayout changeLang = ViewBindings.findChildViewById(rootView, id);
      if (changeLang == null) {
        break missingId;
      }

      id = R.id.containerGoldAmount;
      RelativeLayout containerGoldAmount = ViewBindings.findChildViewById(rootView, id);
      if (containerGoldAmount == null) {
        break missingId;
      }

      id = R.id.detailDate;
      TextView detailDate = ViewBindings.findChildViewById(rootView, id);
      if (detailDate == null) {
        break missingId;
      }

      id = R.id.goldAmount;
      TextView goldAmount = ViewBindings.findChildViewById(rootView, id);
      if (goldAmount == null) {
        break missingId;
      }

      id = R.id.signSymbol;
      ImageView signSymbol = ViewBindings.findChildViewById(rootView, id);
      if (signSymbol == null) {
        break missingId;
      }

      id = R.id.textGold;
      // The result is cast to BIDTextView. A view of a different class under this id fails here
      // with ClassCastException, not with the missing-view message.
      BIDTextView textGold = ViewBindings.findChildViewById(rootView, id);
      if (textGold == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. It runs only after all six
      // children have been found.
      return new ItemGoldTransactionBinding((LinearLayout) rootView, changeLang,
          containerGoldAmount, detailDate, goldAmount, signSymbol, textGold);
    }
    // The numeric id is resolved to its resource name so the exception names the absent layout
    // entry. No partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
