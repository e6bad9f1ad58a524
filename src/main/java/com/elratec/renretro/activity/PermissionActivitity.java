/*
 * Asks for one runtime permission, chosen by an intent extra, and closes once it is held. onCreate
 * reads the extra, treats a missing one as the microphone request, and hands off to microphoneTask
 * or locationTask. Each task either finishes after a short delay when the permission is already
 * held, or asks EasyPermissions to request it. Grant results arrive in onRequestPermissionsResult,
 * which shows either a thank-you dialog that finishes the activity or a denial dialog that starts
 * a fresh copy of it. The static dialog and keyboard helpers touch no activity state.
 */
package com.elratec.renretro.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zennenix.sdk.ZennenixSDK;
import com.elratec.renretro.R;
import com.elratec.renretro.base.BaseActivity;
import com.elratec.renretro.extentions.ViewFuncsKt;
import com.elratec.renretro.utils.Constants;
import com.elratec.renretro.utils.Log;
import com.github.hariprasanths.bounceview.BounceView;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PermissionActivitity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
   String TAG = PermissionActivitity.class.getSimpleName();
   private static final int RC_LOCATION = 111;
   private static final int RC_MICROPHONE = 112;
   /**
    * Holds only fine location; locationTask both checks and requests exactly this array.
    */
   private static final String LOCATION_AND_CONTACTS[] = {Manifest.permission.ACCESS_FINE_LOCATION};
   private static final String MICROPHONE[] = {Manifest.permission.RECORD_AUDIO};

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_permission_activitity);
      if (getIntent() != null) {
         String permission_params = getIntent().getStringExtra(Constants.Permission.INSTANCE.getPERMISSION_PARAMS());
         // An absent extra, as when showDenied restarts this activity with a bare intent, falls
         // back to the microphone flow; a value matching neither constant requests nothing and
         // leaves the screen open.
         if (permission_params == null)
            permission_params = Constants.Permission.INSTANCE.getPERMISSION_MICROPHONE();
         if (permission_params.equals(Constants.Permission.INSTANCE.getPERMISSION_MICROPHONE())) {
            microphoneTask();
         } else if (permission_params.equals(Constants.Permission.INSTANCE.getPERMISSION_LOCATION())) {
            locationTask();
         }
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Results also go to the Zennenix SDK, so it sees every request code that passes through here.
      ZennenixSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // grantResults lines up index by index with permissions, so a request for several
      // permissions would show one dialog per entry; each request here asks for a single
      // permission.
      for (int i = 0; i < permissions.length; i++) {
         Log.v(TAG, "permission " + permissions[i] + " result: " + grantResults[i]);
         showPermission(grantResults[i]);
      }
   }

   private void showPermission(int grantResult) {
      // Posting through runOnUiThread keeps the dialog building on the main thread.
      runOnUiThread(new Runnable() {
         @Override
         public void run() {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
               showAccessGranted();
            } else {
               showDenied();
            }
         }
      });
   }

   private void showAccessGranted() {
      new AlertDialog.Builder(this)
              .setTitle(R.string.thanks)
              .setMessage(R.string.lets_talk)
              .setCancelable(false)
              .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                 dialogInterface.dismiss();
                 finish();
              }).create().show();
   }

   private void showDenied() {
      new AlertDialog.Builder(this)
              .setTitle(R.string.come_on)
              .setMessage(R.string.need_permission_text)
              .setCancelable(false)
              .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                 dialogInterface.dismiss();
                 // Starts a new copy with no extra, which onCreate treats as the microphone
                 // request, then finishes this instance so only the new one remains.
                 startActivity(new Intent(this, PermissionActivitity.class));
                 finish();
              }).create().show();
   }


   /**
    * A one-button message dialog (layout no_internet_dialog) that only closes itself.
    */
   public static void showUniDialog(Context context, String message) {
      // Inflated with no parent because the view goes straight into the dialog.
      View view = LayoutInflater.from(context).inflate(R.layout.no_internet_dialog, null);
      TextView textInputView = view.findViewById(R.id.textInputID);
      textInputView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Bold.ttf"));
      textInputView.setText(message);
      Button okBtn = view.findViewById(R.id.okButtonID);
      BounceView.addAnimTo(okBtn);
      AlertDialog dialog = new AlertDialog.Builder(context).setCancelable(false).setView(view).create();
      if (dialog.getWindow() != null) {
         // A transparent window background lets the layout's own shape show instead of the default
         // dialog frame.
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
      dialog.show();
      // Attaching the listener after show() is enough, since a click can only come later.
      okBtn.setOnClickListener(v -> dialog.dismiss());
   }

   /**
    * Focuses the field and opens the soft keyboard for it.
    */
   public static void showKeyboard(EditText editText, Context context) {
      ViewFuncsKt.showKeyboard(editText, context);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
   }

   private boolean hasLocationPermissions() {
      return EasyPermissions.hasPermissions(this, LOCATION_AND_CONTACTS);
   }

   private boolean hasMicrophonePermissions() {
      return EasyPermissions.hasPermissions(this, MICROPHONE);
   }

   /**
    * The annotation tags this as the method EasyPermissions reruns once every RC_LOCATION
    * permission is granted, so the granted branch then closes the screen.
    */
   @AfterPermissionGranted(RC_LOCATION)
   public void locationTask() {
      if (hasLocationPermissions()) {
         // Handler() binds to the calling thread's looper, the main one when called from onCreate;
         // the 800 ms delay keeps the screen up briefly before it closes.
         new Handler().postDelayed(() -> finish(), 800);
         // Have permissions, do the thing!
      } else {
         // Ask for one permission
         EasyPermissions.requestPermissions(
                 this,
                 getString(R.string.need_permission_location),
                 RC_LOCATION,
                 LOCATION_AND_CONTACTS);
      }
   }

   /**
    * Same pattern as locationTask, keyed to RC_MICROPHONE and RECORD_AUDIO.
    */
   @AfterPermissionGranted(RC_MICROPHONE)
   public void microphoneTask() {
      if (hasMicrophonePermissions()) {
         new Handler().postDelayed(() -> finish(), 800);
         // Have permissions, do the thing!
      } else {
         // Ask for one permission
         EasyPermissions.requestPermissions(
                 this,
                 getString(R.string.need_permission_microphone),
                 RC_MICROPHONE,
                 MICROPHONE);
      }
   }

   @Override
   public void onPermissionsGranted(int requestCode, List<String> perms) {
      Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
   }

   @Override
   public void onPermissionsDenied(int requestCode, List<String> perms) {
      Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
      // When the user chose not to be asked again, a new request cannot succeed, so the app
      // settings dialog is offered; the denial dialog below is shown as well.
      if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
         new AppSettingsDialog.Builder(this).build().show();
      }
      // Both known codes show the same dialog; any other code is only logged.
      switch (requestCode) {
         case RC_LOCATION:
            showDenied();
            break;
         case RC_MICROPHONE:
            showDenied();
            break;
      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      Log.v(TAG, "onActivityResult " + requestCode + " result: " + resultCode);
      // AppSettingsDialog opens the settings screen with this code, so this branch runs on return
      // from there and the toast reports whether location is held now.
      if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
         String yes = getString(android.R.string.yes);
         String no = getString(android.R.string.no);
         String denied = no;
         Toast.makeText(this, getString(R.string.returned_from_app_settings_to_activity, denied, hasLocationPermissions() ? yes : no, denied), Toast.LENGTH_LONG)
                 .show();
      }
   }

   @Override
   public void onRationaleAccepted(int requestCode) {
      Log.d(TAG, "onRationaleAccepted:" + requestCode);
   }

   @Override
   public void onRationaleDenied(int requestCode) {
      Log.d(TAG, "onRationaleDenied:" + requestCode);
   }

}
