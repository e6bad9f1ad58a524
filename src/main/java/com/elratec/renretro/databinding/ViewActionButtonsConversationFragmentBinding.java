/*
 * Exposes the view_action_buttons_conversation_fragment layout as typed fields. They are a
 * flip-camera image button, a hang-up button, camera and mic toggles, and the LinearLayout that
 * holds them. inflate inflates the layout and calls bind. bind looks up four views by id, throws
 * on the first one missing, and uses the root itself as the fifth field.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class ViewActionButtonsConversationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonFlipCamera;

  @NonNull
  public final ImageButton buttonHangupCall;

  /**
   * Refers to the same object that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final LinearLayout layoutActionButtons;

  @NonNull
  public final ToggleButton toggleCamera;

  @NonNull
  public final ToggleButton toggleMic;

  private ViewActionButtonsConversationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton buttonFlipCamera, @NonNull ImageButton buttonHangupCall,
      @NonNull LinearLayout layoutActionButtons, @NonNull ToggleButton toggleCamera,
      @NonNull ToggleButton toggleMic) {
    this.rootView = rootView;
    this.buttonFlipCamera = buttonFlipCamera;
    this.buttonHangupCall = buttonHangupCall;
    this.layoutActionButtons = layoutActionButtons;
    this.toggleCamera = toggleCamera;
    this.toggleMic = toggleMic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionButtonsConversationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionButtonsConversationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_action_buttons_conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionButtonsConversationFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    // The order of checks decides which view is reported: a missing button_flipCamera is named
    // even if toggle_mic is missing too.
    missingId: {
      id = R.id.button_flipCamera;
      AppCompatImageButton buttonFlipCamera = rootView.findViewById(id);
      if (buttonFlipCamera == null) {
        break missingId;
      }

      id = R.id.button_hangup_call;
      ImageButton buttonHangupCall = rootView.findViewById(id);
      if (buttonHangupCall == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it can never trigger the missing-view error and id
      // is not updated for it. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout layoutActionButtons = (LinearLayout) rootView;

      id = R.id.toggle_camera;
      ToggleButton toggleCamera = rootView.findViewById(id);
      if (toggleCamera == null) {
        break missingId;
      }

      id = R.id.toggle_mic;
      ToggleButton toggleMic = rootView.findViewById(id);
      if (toggleMic == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as layoutActionButtons, so
      // both fields hold the same LinearLayout.
      return new ViewActionButtonsConversationFragmentBinding((LinearLayout) rootView,
          buttonFlipCamera, buttonHangupCall, layoutActionButtons, toggleCamera, toggleMic);
    }
    // Reached only from a break, with id naming the first of the four looked-up views that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
