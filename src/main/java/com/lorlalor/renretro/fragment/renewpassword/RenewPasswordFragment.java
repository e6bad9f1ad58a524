/*
 * Runs a screen where the user types a new password twice and saves it. Tapping save reports the
 * tap through two reporters, then validates the input. Errors appear on the fields or in a dialog.
 * A valid password goes to the API's changePassword call, wrapped in an Observable that runs on
 * the IO scheduler and delivers on the main thread. Success hides the keyboard and shows a dialog
 * whose action pops this screen; failure shows a failure dialog. The request's Disposable and the
 * ButterKnife Unbinder are kept in fields and released in onDestroyView.
 */
package com.lorlalor.renretro.fragment.renewpassword;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlalor.renretro.base.BaseFragment;
import com.lorlalor.renretro.model.response.SuccessResponse;
import com.lorlalor.renretro.network.ResponseListener;
import com.lorlalor.renretro.utils.BIDAppReporter;
import com.lorlalor.renretro.utils.BIDDialogManager;
import com.lorlalor.renretro.utils.BIDReporter;
import com.lorlalor.renretro.utils.BIDUtil;
import com.elratec.renretro.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RenewPasswordFragment extends BaseFragment {
    private View rootView;
    /**
     * Set in onSubscribe and disposed in onDestroyView, so a result that arrives after the view is
     * gone is not delivered to the observer.
     */
    private Disposable changePassDisposable;
    /**
     * Assigned by ButterKnife.bind in onCreateView; calling unbind in onDestroyView nulls every
     * bound view field.
     */
    Unbinder unbinder;
    private static final String KEY_INDEX = "KEY_INDEX";
    @BindView(R.id.lytRoot)
    RelativeLayout lytRoot;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.lorlalor.renretro.R.id.save)
    TextView save;
    @BindView(com.lorlalor.renretro.R.id.password)
    EditText password;
    @BindView(com.lorlalor.renretro.R.id.verify_password)
    EditText verify;

    /**
     * Stores index in the arguments Bundle under KEY_INDEX.
     */
    public static RenewPasswordFragment newInstance(int index) {
        RenewPasswordFragment fragment = new RenewPasswordFragment();
        Bundle b = new Bundle();
        b.putInt(KEY_INDEX, index);
        fragment.setArguments(b);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the container attaches it. Binding has to come
        // before initView, which dereferences toolbar and save.
        rootView = inflater.inflate(com.lorlalor.renretro.R.layout.fragment_renew_password, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        super.onCreateView(inflater, container, savedInstanceState);
        initView();
        return rootView;
    }

    private void initView() {
        toolbar.setNavigationIcon(com.lorlalor.renretro.R.drawable.new_back_white);
        toolbar.setNavigationOnClickListener(v -> close());
        // Both reporters fire around submitPass, so a tap is reported even when validation rejects
        // the input.
        save.setOnClickListener(v -> {
            BIDReporter.INSTANCE.reportEditPasswordSaved();
            submitPass();
            BIDAppReporter.getInstance().reportBID_editPassSaved();
        });


    }

    private void submitPass() {
        // Clears errors from an earlier attempt, so only messages from this attempt remain.
        password.setError(null);
        verify.setError(null);

        String pass = password.getText().toString();

        // The checks run in order and the first match wins. For example, "abc" with verify "abcd"
        // fails the four-character rule first, so only the password field gets an error.
        if (pass.isEmpty() && pass.equals("")) {
            password.setError(getString(com.lorlalor.renretro.R.string.it_is_not_empty_pass));
            verify.setError(getString(com.lorlalor.renretro.R.string.it_is_not_empty_pass));
        } else if (pass.length() < 4) {
            password.setError(getString(com.lorlalor.renretro.R.string.password_more_4));
        } else if (pass.length() != verify.getText().toString().length()) {
            BIDDialogManager.getInstance().showValidatePasswordError(getContext(), () -> {
            });
        } else if (!pass.equals(verify.getText().toString())) {
            BIDDialogManager.getInstance().showValidatePasswordError(getContext(), () -> {
            });
        } else {
            changePass(pass);
        }

    }

    /**
     * Pops the top entry of the host activity's fragment back stack, returning to the previous
     * screen.
     */
    private void close() {
        baseContext.getSupportFragmentManager().popBackStack();
    }


    private void changePass(String pass) {
        // create adapts the callback API: success emits the result and then completes, and failure
        // signals an error. subscribeOn(io) starts the changePassword call off the main thread.
        // observeOn(mainThread) delivers results on the UI thread, where the dialogs are shown.
        Observable
                .<SuccessResponse>create(emitter ->
                        getApi().changePassword(pass, new ResponseListener<SuccessResponse>() {
                            @Override
                            public void onResponseSuccess(SuccessResponse result) {
                                printer("changePass response" + result.toString());

                                emitter.onNext(result);
                                emitter.onComplete();
                            }

                            @Override
                            public void onResponseFailed(int code, Throwable t) {
                                Log.v(" onResponseFailed", t.getMessage() + " : " + code);
                                // The observer's onError tells the user the change failed.
                                emitter.onError(null);
                            }

                            @Override
                            public void loading(boolean isLoading) {

                            }
                        })
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SuccessResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so onDestroyView can dispose the request.
                        changePassDisposable = d;
                    }

                    // The response body is not used here; success is handled in onComplete, which
                    // runs after this.
                    @Override
                    public void onNext(@NonNull SuccessResponse response) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        BIDDialogManager.showDialog(getContext(),
                                getString(com.lorlalor.renretro.R.string.renewpass_title_fail),
                                getString(com.lorlalor.renretro.R.string.renewpass_fail), () -> {
                                });
                    }

                    @Override
                    public void onComplete() {

                        // The keyboard is hidden only while the fragment has an activity. The
                        // dialog's action calls close, which leaves the screen.
                        if (getActivity() != null)
                            BIDUtil.hideKeyboard(baseContext, password);
                        BIDDialogManager.showDialog(getContext(),
                                getString(com.lorlalor.renretro.R.string.renewpass_title_succes),
                                getString(com.lorlalor.renretro.R.string.renewpass_success), () -> close());
                    }
                });
    }

    @Override
    public int getIndex() {
        // Returns a fixed value, whatever index was passed to newInstance.
        return 214124;
    }

    @Override
    public boolean isTabFragment() {
        return false;
    }

    @Override
    public ViewGroup getRootView() {
        // Returns the bound root layout, which is null once onDestroyView has unbound the views.
        return lytRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposal happens before unbind so that a pending result cannot reach onComplete, which
        // reads the password field that unbind sets to null.
        if (changePassDisposable != null)
            changePassDisposable.dispose();
        unbinder.unbind();
    }
}
