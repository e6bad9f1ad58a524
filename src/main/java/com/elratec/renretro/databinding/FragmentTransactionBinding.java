/*
 * Binds the fragment_transaction layout: a close image, a gold amount container and text, an
 * empty-state text, a progress bar, a RecyclerView and a user name, all required below a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind looks up the seven
 * ids in a fixed order and throws with the resource name of the first one missing. Only when every
 * view is present does it call the private constructor, so every field of the result is non-null
 * and never reassigned.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class FragmentTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout containerGoldAmount;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView goldAmount;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BIDTextView userName;

  /**
   * Called only from bind after its seven lookups have all returned views, so none of these
   * arguments is null.
   */
  private FragmentTransactionBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout containerGoldAmount, @NonNull TextView emptyText,
      @NonNull TextView goldAmount, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView recyclerView, @NonNull BIDTextView userName) {
    this.rootView = rootView;
    this.close = close;
    this.containerGoldAmount = containerGoldAmount;
    this.emptyText = emptyText;
    this.goldAmount = goldAmount;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout params; attaching is
    // handled below, which keeps bind's argument the layout's own root.
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id holding the missing view's id, which the
    // code after the block turns into the error message.
    missingId: {
      // Order matters for the error: if close and loadingBar are both absent, the exception names
      // close because it is looked up first.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // findChildViewById searches only below this rootView, so ids such as containerGoldAmount
      // and goldAmount that other layouts also use resolve to this layout's own views.
      id = R.id.containerGoldAmount;
      RelativeLayout containerGoldAmount = ViewBindings.findChildViewById(rootView, id);
      if (containerGoldAmount == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.goldAmount;
      TextView goldAmount = ViewBindings.findChildViewById(rootView, id);
      if (goldAmount == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.userName;
      BIDTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with a different root type throws
      // ClassCastException after all lookups succeed.
      return new FragmentTransactionBinding((LinearLayout) rootView, close, containerGoldAmount,
          emptyText, goldAmount, loadingBar, recyclerView, userName);
    }
    // Converts the numeric id into its full resource name so the exception identifies which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
