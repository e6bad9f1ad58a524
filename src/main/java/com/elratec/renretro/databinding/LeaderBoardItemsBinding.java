/*
 * Binds the leader_board_items layout to a RoundedImageView, three TextViews and the root
 * LinearLayout, which is also exposed as itemcardID. bind resolves avatarUrl, then takes the root,
 * then list_index, userNickNameID and userScoreID, and throws on the first absent ID. inflate
 * builds the tree and forwards it to bind.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LeaderBoardItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarUrl;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout itemcardID;

  @NonNull
  public final TextView listIndex;

  @NonNull
  public final TextView userNickNameID;

  @NonNull
  public final TextView userScoreID;

  private LeaderBoardItemsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarUrl, @NonNull LinearLayout itemcardID,
      @NonNull TextView listIndex, @NonNull TextView userNickNameID,
      @NonNull TextView userScoreID) {
    this.rootView = rootView;
    this.avatarUrl = avatarUrl;
    this.itemcardID = itemcardID;
    this.listIndex = listIndex;
    this.userNickNameID = userNickNameID;
    this.userScoreID = userScoreID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the returned view is the item root; addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.leader_board_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatarUrl;
      RoundedImageView avatarUrl = ViewBindings.findChildViewById(rootView, id);
      if (avatarUrl == null) {
        break missingId;
      }

      // Cast after the avatarUrl lookup, so a missing avatarUrl is reported before a root of the
      // wrong class can throw ClassCastException.
      LinearLayout itemcardID = (LinearLayout) rootView;

      // The field is listIndex but the resource ID is list_index; renaming the ID in the layout
      // requires the same change here.
      id = R.id.list_index;
      TextView listIndex = ViewBindings.findChildViewById(rootView, id);
      if (listIndex == null) {
        break missingId;
      }

      id = R.id.userNickNameID;
      TextView userNickNameID = ViewBindings.findChildViewById(rootView, id);
      if (userNickNameID == null) {
        break missingId;
      }

      id = R.id.userScoreID;
      // Last ID checked; a missing userScoreID is reported only once the others have been found.
      TextView userScoreID = ViewBindings.findChildViewById(rootView, id);
      if (userScoreID == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside itemcardID, so both constructor arguments are
      // the same view.
      return new LeaderBoardItemsBinding((LinearLayout) rootView, avatarUrl, itemcardID, listIndex,
          userNickNameID, userScoreID);
    }
    // Only this one ID reaches the message, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
