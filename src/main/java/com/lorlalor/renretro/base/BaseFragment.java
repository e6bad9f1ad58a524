/*
 * Base for the app's fragments: it logs each lifecycle step under the concrete subclass name,
 * reports screen visits to analytics and crash logging, and tracks whether the fragment is
 * resumed. onAttach stores the host as a BaseActivity. The API, call-manager and onResume
 * analytics calls all go through that reference, so they work only after attachment. A single
 * progress dialog is created on first use, reused, and dismissed when the fragment is destroyed.
 */
package com.lorlalor.renretro.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.lorlalor.renretro.network.ApiRepository;
import com.lorlalor.renretro.utils.BIDAmplitudeReporter;
import com.lorlalor.renretro.utils.BIDUtil;
import com.lorlalor.renretro.utils.Log;
import com.lorlalor.renretro.voip.QBCallManagerKt;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BaseFragment extends Fragment {

   /**
    * Set in onAttach by a cast, so hosting the fragment in an activity that is not a BaseActivity
    * throws ClassCastException.
    */
   public BaseActivity baseContext;
   private Dialog progressDialog;

   /**
    * True from onResume until onPause; it also starts out true, so it reads true before the first
    * resume.
    */
   public boolean isFragmentLive = true;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Log.printFragmentLife(name() + ":onCreateView");
      return super.onCreateView(inflater, container, savedInstanceState);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Log.printFragmentLife(name() + " :onViewCreated");
   }

   public String name() {
      // getClass() returns the runtime subclass, so each concrete fragment logs and reports under
      // its own name.
      return getClass().getSimpleName();
   }


   @Override
   public void onStart() {
      super.onStart();
      Log.printFragmentLife(name() + " :onStart");
   }

   @Override
   public void onStop() {
      super.onStop();
      Log.printFragmentLife(name() + " :onStop");
   }

   @Override
   public void onResume() {
      super.onResume();
      Log.printFragmentLife(name() + " :onResume");
      // Every resume reports the screen under the class name to Firebase, the page-visit reporter
      // and the Crashlytics key currentScreen.
      FirebaseAnalytics.getInstance(baseContext).setCurrentScreen(baseContext, name(), null);
      BIDAmplitudeReporter.getInstance().reportPageVisit(name(), null);
      Crashlytics.getInstance().core.setString("currentScreen", name());
      Crashlytics.log("onResume" + name());
      isFragmentLive = true;
   }

   @Override
   public void onPause() {
      super.onPause();
      Log.printFragmentLife(name() + " :onPause");
      Crashlytics.log("onPause" + name());
      isFragmentLive = false;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      Log.printFragmentLife(name() + " :onAttach");
      baseContext = (BaseActivity) context;
      Crashlytics.log("onAttach" + name());
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Log.printFragmentLife(name() + " :onCreate");
      Crashlytics.log("onCreate" + name());
   }

   public String getLogTag() {
      return getClass().getSimpleName();
   }

   abstract public boolean isTabFragment();

   abstract public int getIndex();

   abstract public ViewGroup getRootView();

   public ApiRepository getApi() {
      return baseContext.getApi();
   }

   public QBCallManagerKt qbCallManagerKt() {
      return baseContext.getCallManagerKt();
   }

   public void printer(String data) {
      Log.v(BaseFragment.class.getName(), data);
   }

   public void showToast(String message) {
   }

   public void showProgressDialog() {
      printer("showProgressDialog");
      if (progressDialog == null) {
         // Built lazily with the activity context and kept in the field, so later calls reuse the
         // same dialog.
         progressDialog = BIDUtil.getInstance().createProgressDialog(getActivity());
      }
      progressDialog.show();
   }

   public void dismissProgressDialog() {
      printer("showProgressDialog");
      if (progressDialog != null) {
         progressDialog.dismiss();
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      Log.printFragmentLife(name() + " :onDestroy");
      // Dismissing a dialog still on screen keeps its window from outliving the fragment.
      if (progressDialog != null && progressDialog.isShowing())
         progressDialog.dismiss();

   }
}
