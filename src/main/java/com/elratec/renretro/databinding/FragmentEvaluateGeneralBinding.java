/*
 * Gives typed access to the views of the fragment_evaluate_general layout, whose root is a
 * LinearLayout that is also exposed as mainLyt. Either inflate overload inflates the layout and
 * passes its root to bind; bind checks each required id in turn and then either builds an instance
 * through the private constructor or throws a NullPointerException naming the first id it could
 * not find. Every field is final and set once, so an instance does not change after bind returns.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Constructed only by bind, so every field of an instance refers to a view that bind actually
 * found.
 */
public final class FragmentEvaluateGeneralBinding implements ViewBinding {
  /**
   * The same object as mainLyt; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboveContent;

  @NonNull
  public final RoundedImageView avatarv2;

  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final CardView dislikedBtn;

  @NonNull
  public final TextView evaluateText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final LinearLayout likeCountContainer;

  @NonNull
  public final CardView likedBtn;

  @NonNull
  public final LinearLayout mainBtn;

  @NonNull
  public final TextView mainBtnText;

  /**
   * Filled by casting the root view in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout mainLyt;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final ImageView recallBtn;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TextView showResultTxt;

  @NonNull
  public final RelativeLayout status;

  @NonNull
  public final AppCompatTextView totalLikeCount;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userText;

  /**
   * Plain assignments with no checks; bind is what guarantees the arguments are non-null.
   */
  private FragmentEvaluateGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboveContent, @NonNull RoundedImageView avatarv2,
      @NonNull RelativeLayout containerBadge, @NonNull CardView dislikedBtn,
      @NonNull TextView evaluateText, @NonNull ImageView leftImage, @NonNull ImageView levelBadge,
      @NonNull TextView levelBar, @NonNull LinearLayout likeCountContainer,
      @NonNull CardView likedBtn, @NonNull LinearLayout mainBtn, @NonNull TextView mainBtnText,
      @NonNull LinearLayout mainLyt, @NonNull ImageView premiumImage, @NonNull ImageView recallBtn,
      @NonNull TextView reportText, @NonNull TextView showResultTxt, @NonNull RelativeLayout status,
      @NonNull AppCompatTextView totalLikeCount, @NonNull TextView userName,
      @NonNull TextView userText) {
    this.rootView = rootView;
    this.aboveContent = aboveContent;
    this.avatarv2 = avatarv2;
    this.containerBadge = containerBadge;
    this.dislikedBtn = dislikedBtn;
    this.evaluateText = evaluateText;
    this.leftImage = leftImage;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.likeCountContainer = likeCountContainer;
    this.likedBtn = likedBtn;
    this.mainBtn = mainBtn;
    this.mainBtnText = mainBtnText;
    this.mainLyt = mainLyt;
    this.premiumImage = premiumImage;
    this.recallBtn = recallBtn;
    this.reportText = reportText;
    this.showResultTxt = showResultTxt;
    this.status = status;
    this.totalLikeCount = totalLikeCount;
    this.userName = userName;
    this.userText = userText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluateGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root element yield no layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params match its type; attaching is left to the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_evaluate_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluateGeneralBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set, for the error below.
    int id;
    // Lookups run in the order of the fields, and the first null ends the scan, so with both
    // avatarv2 and status absent the error names avatarv2.
    missingId: {
      id = R.id.aboveContent;
      LinearLayout aboveContent = ViewBindings.findChildViewById(rootView, id);
      if (aboveContent == null) {
        break missingId;
      }

      id = R.id.avatarv2;
      // Each assignment also casts the found view to its declared class, so an id used on a view
      // of another class throws ClassCastException instead of reaching the missing-view error.
      RoundedImageView avatarv2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarv2 == null) {
        break missingId;
      }

      // The id container_badge maps to the field containerBadge; only the XML id is used for the
      // lookup.
      id = R.id.container_badge;
      RelativeLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.dislikedBtn;
      CardView dislikedBtn = ViewBindings.findChildViewById(rootView, id);
      if (dislikedBtn == null) {
        break missingId;
      }

      id = R.id.evaluate_text;
      TextView evaluateText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateText == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.level_badge;
      ImageView levelBadge = ViewBindings.findChildViewById(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.levelBar;
      TextView levelBar = ViewBindings.findChildViewById(rootView, id);
      if (levelBar == null) {
        break missingId;
      }

      id = R.id.like_count_container;
      LinearLayout likeCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeCountContainer == null) {
        break missingId;
      }

      id = R.id.likedBtn;
      CardView likedBtn = ViewBindings.findChildViewById(rootView, id);
      if (likedBtn == null) {
        break missingId;
      }

      id = R.id.mainBtn;
      LinearLayout mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.mainBtnText;
      TextView mainBtnText = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnText == null) {
        break missingId;
      }

      // The root itself; a root that is not a LinearLayout fails here with ClassCastException,
      // which is never reported as a missing id.
      LinearLayout mainLyt = (LinearLayout) rootView;

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.recallBtn;
      ImageView recallBtn = ViewBindings.findChildViewById(rootView, id);
      if (recallBtn == null) {
        break missingId;
      }

      id = R.id.reportText;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.showResultTxt;
      TextView showResultTxt = ViewBindings.findChildViewById(rootView, id);
      if (showResultTxt == null) {
        break missingId;
      }

      id = R.id.status;
      RelativeLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.totalLikeCount;
      AppCompatTextView totalLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (totalLikeCount == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_text;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      // Only reached when all lookups above have succeeded.
      return new FragmentEvaluateGeneralBinding((LinearLayout) rootView, aboveContent, avatarv2,
          containerBadge, dislikedBtn, evaluateText, leftImage, levelBadge, levelBar,
          likeCountContainer, likedBtn, mainBtn, mainBtnText, mainLyt, premiumImage, recallBtn,
          reportText, showResultTxt, status, totalLikeCount, userName, userText);
    }
    // For example, a missing user_text view yields com.elratec.renretro:id/user_text in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
