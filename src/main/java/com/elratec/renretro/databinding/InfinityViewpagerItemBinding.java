/*
 * Binds the infinity_viewpager_item layout. Its root card is also exposed as ItemCardView,
 * alongside a description, icon and title found beneath it. inflate produces the tree and passes
 * it to bind, which checks the three children and throws NullPointerException with the missing
 * id's name if one is absent.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class InfinityViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView: bind takes it from the root by a cast, not from a child lookup.
   */
  @NonNull
  public final CardView ItemCardView;

  @NonNull
  public final TextView ItemDescription;

  @NonNull
  public final ImageView ItemIcon;

  @NonNull
  public final TextView ItemTitle;

  private InfinityViewpagerItemBinding(@NonNull CardView rootView, @NonNull CardView ItemCardView,
      @NonNull TextView ItemDescription, @NonNull ImageView ItemIcon, @NonNull TextView ItemTitle) {
    this.rootView = rootView;
    this.ItemCardView = ItemCardView;
    this.ItemDescription = ItemDescription;
    this.ItemIcon = ItemIcon;
    this.ItemTitle = ItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfinityViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfinityViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; a true attachToParent adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.infinity_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfinityViewpagerItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is this card, so no lookup or null check is made. A root that is not a
      // CardView throws ClassCastException here, before any child is searched.
      CardView ItemCardView = (CardView) rootView;

      // id is first set here, after the cast, so every break below leaves it naming a real lookup.
      id = R.id.ItemDescription;
      TextView ItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (ItemDescription == null) {
        break missingId;
      }

      id = R.id.ItemIcon;
      ImageView ItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ItemIcon == null) {
        break missingId;
      }

      id = R.id.ItemTitle;
      TextView ItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ItemTitle == null) {
        break missingId;
      }

      // rootView and ItemCardView refer to the same view, cast twice.
      return new InfinityViewpagerItemBinding((CardView) rootView, ItemCardView, ItemDescription,
          ItemIcon, ItemTitle);
    }
    // Example: if ItemIcon is missing, id equals R.id.ItemIcon and the message ends with
    // com.elratec.renretro:id/ItemIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
