/*
 * Binds the demo layout's two buttons and its text view, plus its LinearLayout root, to typed
 * fields. Both inflate methods funnel into bind, which checks each child under the root and stops
 * at the first one missing. The root is exposed twice: through getRoot and as lytRoot.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class FragmentDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button buttonAds;

  @NonNull
  public final TextView hello;

  /**
   * Alias of the root, set by a cast in bind rather than a lookup.
   */
  @NonNull
  public final LinearLayout lytRoot;

  private FragmentDemoBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Button buttonAds, @NonNull TextView hello, @NonNull LinearLayout lytRoot) {
    this.rootView = rootView;
    this.button = button;
    this.buttonAds = buttonAds;
    this.hello = hello;
    this.lytRoot = lytRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root; a parent is added
    // to only when attachToParent is true, which then requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Example: with button present and buttonAds absent, the break leaves id at R.id.buttonAds, so
    // hello is never checked and the message names buttonAds.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonAds;
      Button buttonAds = rootView.findViewById(id);
      if (buttonAds == null) {
        break missingId;
      }

      id = R.id.hello;
      TextView hello = rootView.findViewById(id);
      if (hello == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, before any
      // missing-view error could arise.
      LinearLayout lytRoot = (LinearLayout) rootView;

      return new FragmentDemoBinding((LinearLayout) rootView, button, buttonAds, hello, lytRoot);
    }
    // Maps the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
