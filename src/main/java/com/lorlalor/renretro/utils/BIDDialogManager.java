/*
 * Builds and shows the app's dialogs: friend, call and double-time limit prompts with upgrade
 * buttons, validation results, the add and remove friend flows, a full-screen level-up screen and
 * a progress spinner. One shared instance keeps the current BIDDialog in `dialog`, along with the
 * last context, call, friend and listeners, and later calls overwrite them. The add-friend flow
 * reuses one dialog window and changes its content in steps: addFriendDialog, then
 * showUsernameDialog, then sendFriendRequest, which runs an AddFriendRunnable, then
 * showAddFriendSuccessDialog or showNoLimitDialog. addFriendDialog must run first, because the
 * later steps read the context, call and listener it stores. The static helpers show standalone
 * alerts and use only their arguments and the static fields.
 */
package com.lorlalor.renretro.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.activity.DemoActivity;
import com.lorlalor.renretro.base.BaseActivity;
import com.lorlalor.renretro.bus.event.LevelupEvent;
import com.lorlalor.renretro.model.BIDVoipCallData;
import com.lorlalor.renretro.model.UserFriend;
import com.lorlalor.renretro.model.request.UserNicknameRequest;
import com.lorlalor.renretro.model.response.FriendshipResponse;
import com.lorlalor.renretro.model.response.SuccessResponse;
import com.lorlalor.renretro.model.user.Level;
import com.lorlalor.renretro.network.ApiRepository;
import com.lorlalor.renretro.network.ResponseListener;
import com.lorlalor.renretro.room.entity.User;
import com.lorlalor.renretro.sound.BIDSoundManager;
import com.lorlalor.renretro.subscription.SubscribeActivityKT;
import com.lorlalor.renretro.ui.BIDAddedFriendDialog;
import com.lorlalor.renretro.ui.BIDDialog;
import com.lorlalor.renretro.ui.BIDDialogButton;
import com.lorlalor.renretro.ui.BIDNewDialog;
import com.lorlalor.renretro.ui.newdesign.dialogs.BasicDialog;
import com.lorlalor.renretro.ui.newdesign.dialogs.LogoutDialog;
import com.lorlalor.renretro.ui.newdesign.dialogs.RemoveFriendDialog;
import com.lorlalor.renretro.ui.newdesign.dialogs.UpgradeDialog;

public class BIDDialogManager {

    /**
     * Created eagerly and shared. Every instance method writes to the same fields, so a new call
     * replaces the dialog, context and listeners left by an earlier one.
     */
    public static final BIDDialogManager ourInstance = new BIDDialogManager();
    /**
     * Action string that registerReceiverForPurchase filters on. Any broadcast with this action
     * re-runs the last add-friend request.
     */
    public static final String INTENT_PURCHASE = "PURCHASE_KEY";
    /**
     * Key of the username EditText in the dialog's editTexts map. The text watcher and
     * sendFriendRequest both look the field up through this key, so they read the same view.
     */
    private static final String EDITTEXT_KEY_USERNAME = "USERNAME_FIELD";
    /**
     * Current dialog that most instance methods create or transform in place. dismissDialog, the
     * button callbacks and AddFriendRunnable act on whatever it holds when they run. It stays null
     * until a method builds one.
     */
    BIDDialog dialog = null;
    BIDAddedFriendDialog dialogAddedFriend = null;
    /**
     * Set to true when showDialog or showDialogError shows an alert. It goes back to false only in
     * the alert's OK handler, so an alert closed any other way leaves it true.
     */
    public static boolean isShowDialog = false;
    private AddFriendListener listener;
    private DeleteFriendListener deleteListener;
    /**
     * Stays false until the first press of the send button in the username dialog. From then on
     * the text watcher checks every edit. Nothing in this class sets it back to false.
     */
    private boolean liveCheck;

    private UserFriend friend;
    /**
     * Holds the most recent add-friend request so that the purchase receiver can send the same
     * nickname again.
     */
    private AddFriendRunnable lastFriendRunnable;

    /**
     * Receiver created by registerReceiverForPurchase. It is kept here so that
     * unregisterReceiverForPurchase can remove it.
     */
    private BroadcastReceiver purchaseReceiver;
    /**
     * Set only by addFriendDialog. AddFriendRunnable reads its callParseID each time it sends a
     * request.
     */
    private BIDVoipCallData call;
    /**
     * Full-screen spinner used when an add-friend request has no dialog button to show progress
     * on. It is reused while it is still visible.
     */
    private Dialog progressDialog;

    private BIDDialogManager() {
    }

    public static BIDDialogManager getInstance() {
        return ourInstance;
    }

    /**
     * Last context passed to an instance method. The private steps build their dialogs with it and
     * register the purchase receiver on it, so a public method must store it first.
     */
    private Context context;

    /**
     * Reads the current user and shows nothing when there is none. Premium users get a single
     * button that only closes the dialog. Other users get a close button and a subscription
     * button. The subscription button casts the context to DemoActivity, so the context must be a
     * DemoActivity or the tap throws ClassCastException.
     */
    public void showFriendLimitDialog(final Context context) {
        this.context = context;
        User user = UserObject.INSTANCE.getUser();
        if (user != null) {

            if (user.isPremium) {
                dialog = new BIDDialog.Builder(context)
                        .setTitle(context.getResources().getString(R.string.title_dialog_no_more_friend_request))
                        .setMessage(context.getResources().getString(R.string.message_dialog_no_more_friend_request_premium))
                        .addRegularButton(context.getResources().getString(R.string.dialog_friend_added_button_text), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                dialog.show();
            } else {
                dialog = new BIDDialog.Builder(context)
                        .setTitle(context.getResources().getString(R.string.title_dialog_no_more_friend_request))
                        .setMessage(context.getResources().getString(R.string.message_dialog_no_more_friend_request))
                        .setDestructiveButton(context.getResources().getString(R.string.dialog_ask_friend_destructive_text), false, new BIDDialog.DestructiveListener() {
                            @Override
                            public void onDestructiveButtonClicked(View p1) {
                                dialog.dismiss();
                            }
                        })
                        .addSubscriptionButton("", false, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog closes first. The purchase page then opens with a
                                // source tag naming this dialog, and the upgrade tap is reported.
                                dialog.dismiss();
                                ((DemoActivity) context).openPurchaseKTPage("FriendLimitDialog", SubscribeActivityKT.Companion.getSubs());
                                BIDAppReporter.getInstance().reportUpgradeButtonFromNoFriendRequest();
                            }
                        })
                        .create();
                dialog.show();
            }

        }
    }

    /**
     * Both branches build the same BIDNewDialog and pass user.isPremium to setPlus. The branches
     * differ only in the label sent with the rewarded-ad report ("No Premium Dialog" or "Premium
     * Dialog") and in whether the report comes before or after rewardedVideo starts. Both
     * callbacks cast the context to DemoActivity.
     */
    public void showFriendLimitWithRewardedDialog(final Context context) {
        this.context = context;
        User user = UserObject.INSTANCE.getUser();
        if (user != null) {

            if (!user.isPremium) {
                BIDNewDialog dialog = new BIDNewDialog(context, new BIDNewDialog.OnClickDialog() {
                    @Override
                    public void clickUpgradeToPlus() {
                        ((DemoActivity) context).openPurchaseKTPage("FriendLimitWithRewardedDialog", SubscribeActivityKT.Companion.getSubs());
                        BIDAppReporter.getInstance().reportUpgradeButtonFromNoFriendRequest();
                    }

                    @Override
                    public void clickRewardedVideo() {
                        ((DemoActivity) context).rewardedVideo();
                        BIDAppReporter.getInstance().adRewareded("No Premium Dialog");
                    }
                });
                dialog.setPlus(user.isPremium);
                dialog.show();
            } else {
                BIDNewDialog dialog = new BIDNewDialog(context, new BIDNewDialog.OnClickDialog() {
                    @Override
                    public void clickUpgradeToPlus() {
                        ((DemoActivity) context).openPurchaseKTPage("FriendLimitWithRewardedDialog", SubscribeActivityKT.Companion.getSubs());
                        BIDAppReporter.getInstance().reportUpgradeButtonFromNoFriendRequest();
                    }

                    @Override
                    public void clickRewardedVideo() {
                        BIDAppReporter.getInstance().adRewareded("Premium Dialog");
                        ((DemoActivity) context).rewardedVideo();
                    }
                });
                dialog.setPlus(user.isPremium);
                dialog.show();
            }

        }
    }

    /**
     * Same structure as showFriendLimitDialog, but for calls. Non-premium users get close and
     * subscribe buttons, and the upgrade is reported as an unlimited-call upgrade. Premium users
     * get only an OK button.
     */
    public void showFriendCallLimit(final Context context) {
        this.context = context;
        User user = UserObject.INSTANCE.getUser();
        if (user != null) {

            if (!user.isPremium) {
                dialog = new BIDDialog.Builder(context)
                        .setTitle(context.getResources().getString(R.string.title_dialog_no_more_friend_call))
                        .setMessage(context.getResources().getString(R.string.message_dialog_no_more_friend_call))
                        .setDestructiveButton(context.getResources().getString(R.string.dialog_ask_friend_destructive_text), false, new BIDDialog.DestructiveListener() {
                            @Override
                            public void onDestructiveButtonClicked(View p1) {
                                dialog.dismiss();
                            }
                        })
                        .addSubscriptionButton("", false, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                ((DemoActivity) context).openPurchaseKTPage("FriendCallLimit", SubscribeActivityKT.Companion.getSubs());
                                BIDAppReporter.getInstance().reportUpgradeUnlimitedCall();
                            }
                        })
                        .create();
                dialog.show();

            } else {
                dialog = new BIDDialog.Builder(context)
                        .setTitle(context.getResources().getString(R.string.title_dialog_no_more_friend_call))
                        .setMessage(context.getResources().getString(R.string.message_dialog_no_more_friend_call_plus))
                        .addRegularButton(context.getResources().getString(R.string.ok), false, view -> dismissDialog())
                        .create();
                dialog.show();
            }
        }
    }

    /**
     * Does not touch the shared fields. Continuing reports the upgrade and opens the purchase page
     * through the context argument, which must be a DemoActivity. Dismissing does nothing.
     */
    public void showAvatarPremium(Context context) {
        new UpgradeDialog(context, new UpgradeDialog.NextListener() {
            @Override
            public void next() {
                BIDAppReporter.getInstance().reportUpgradeUnlimitedCall();
                ((DemoActivity) context).openPurchaseKTPage("AvatarPremium", SubscribeActivityKT.Companion.getSubs());
            }

            @Override
            public void dismiss() {

            }
        }).show();
    }


    /**
     * Single-method callback that the dialogs below run after their confirming button is pressed.
     */
    public interface NextListener {

        void next();
    }

    /**
     * Shows the add-friend explanation with a people graphic. OK closes the dialog first and then
     * calls listener.next, so the listener must not be null.
     */
    public void showAddFriendInfo(Context context, final NextListener listener) {
        this.context = context;
        dialog = new BIDDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.dialog_ask_add_friend_title))
                .setMessage(context.getResources().getString(R.string.dialog_ask_add_friend_message))
                .addRegularButtonWithColor(context.getString(R.string.ok), context.getResources().getColor(R.color.dodger_blue), false, view -> {
                    dialog.dismiss();
                    listener.next();
                })
                .showPeople()
                .create();
        dialog.show();
    }

    /**
     * Shows a failure title with the caller's message and a red OK button that closes the dialog
     * through dismissDialog.
     */
    public void showValidateNicknameError(Context context, String message, final NextListener listener) {
        this.context = context;
        dialog = new BIDDialog.Builder(context)
                .setTitle(context.getString(R.string.renewpass_title_fail))
                .setMessage(message)
                .addRegularButtonWithColor(context.getString(R.string.ok), context.getResources().getColor(R.color.button_red_color),
                        false, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismissDialog();
                            }
                        })
                .create();
        dialog.show();
    }

    /**
     * Uses the same string resource as both title and message. OK closes the dialog and then calls
     * listener.next.
     */
    public void showValidatePasswordError(Context context, final NextListener listener) {
        this.context = context;
        dialog = new BIDDialog.Builder(context)
                .setTitle(context.getString(R.string.renewpass_fail))
                .setMessage(context.getString(R.string.renewpass_fail))
                .addRegularButtonWithColor(context.getString(R.string.ok), context.getResources().getColor(R.color.button_red_color),
                        false, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismissDialog();
                                listener.next();
                            }
                        })
                .create();
        dialog.show();
    }

    /**
     * Success version of the password dialog, with a blue OK button. OK closes the dialog and then
     * calls listener.next.
     */
    public void showValidatePasswordSuccess(Context context, final NextListener listener) {
        this.context = context;
        dialog = new BIDDialog.Builder(context)
                .setTitle(context.getString(R.string.renewpass_title_succes))
                .setMessage(context.getString(R.string.renewpass_success))
                .addRegularButtonWithColor(context.getString(R.string.ok), context.getResources().getColor(R.color.dodger_blue),
                        false, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismissDialog();
                                listener.next();
                            }
                        })
                .create();
        dialog.show();
    }

    /**
     * Does nothing while no dialog has been built. Any exception from dismiss is caught and
     * ignored, so callers can use this without checking the dialog's state.
     */
    public void dismissDialog() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {

            }
        }

    }

    /**
     * onAddFriendSuccess runs from the button of the success dialog. onAddFriendCancelled runs
     * from the destructive button of the first add-friend dialog.
     */
    public interface AddFriendListener {

        void onAddFriendSuccess();

        void onAddFriendCancelled();
    }

    /**
     * First step of the add-friend flow. It stores the context, call and listener that the later
     * steps and AddFriendRunnable read, then shows the ask dialog.
     */
    public void addFriendDialog(Context context, ApiRepository apiRepository, com.lorlalor.renretro.model.User user, BIDVoipCallData call, AddFriendListener listener) {
        this.context = context;
        this.call = call;
        this.listener = listener;

        dialog = new BIDDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.dialog_ask_add_friend_title))
                .setMessage(context.getResources().getString(R.string.dialog_ask_add_friend_message))
                .setDestructiveButton(context.getResources().getString(R.string.dialog_ask_friend_destructive_text), false, view -> {
                    // Cancelling closes the dialog before it tells the listener, so the flow ends
                    // here.
                    dialog.dismiss();
                    listener.onAddFriendCancelled();
                })
                .addRegularButton(context.getResources().getString(R.string.dialog_ask_friend_positive_text), false, view -> {
                    // The positive button leaves the dialog open. showUsernameDialog replaces its
                    // content with the username form in the same window.
                    showUsernameDialog(apiRepository, user);
                })
                .create();
        dialog.show();
    }

    public interface DeleteFriendListener {

        void onDeleteFriendSuccess();

        void onDeleteFriendFailed();
    }

    /**
     * The RemoveFriendDialog is a local variable and is not stored in the shared `dialog` field.
     * Only friend and deleteListener are kept, for sendDeleteFriendRequest and
     * showBlockFriendDialog. Cancelling is only reported.
     */
    public void deleteFriend(Context context, ApiRepository apiRepository, UserFriend friend, DeleteFriendListener listener) {
        this.context = context;
        this.friend = friend;
        this.deleteListener = listener;

        // Remove and block send the same request, with block set to false and true. Both a
        // successful and a failed response reach deleteListener.
        RemoveFriendDialog dialog = new RemoveFriendDialog(context, new RemoveFriendDialog.NextListener() {
            @Override
            public void remove() {
                BIDReporter.INSTANCE.reportClickDelete();
                sendDeleteFriendRequest(friend, apiRepository, null, false);
            }

            @Override
            public void dismiss() {
                BIDReporter.INSTANCE.reportCancelDelete();
            }

            @Override
            public void block() {
                sendDeleteFriendRequest(friend, apiRepository, null, true);
            }
        });
        // Passes the friend's nickname to the removal dialog through setFriendName.
        dialog.setFriendName(friend.getNickname());
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Calls removeFriend with the block flag and the friend's id. The listener is read from the
     * deleteListener field when the response arrives, so if deleteFriend is called again before
     * that, the answer goes to the newer listener. The loading callback is ignored.
     */
    private void sendDeleteFriendRequest(UserFriend friend, ApiRepository repository, View view, boolean block) {
        repository.removeFriend(block, friend.getId(), new ResponseListener<SuccessResponse>() {
            @Override
            public void loading(boolean show) {

            }

            @Override
            public void onResponseSuccess(SuccessResponse response) {
                // Both reporters record the deletion before the listener is told of the success.
                BIDReporter.INSTANCE.reportFriendDeleted();
                BIDAppReporter.getInstance().reportFriendDeleted();
                deleteListener.onDeleteFriendSuccess();
            }

            @Override
            public void onResponseFailed(int errorCode, Throwable errorMessage) {
                deleteListener.onDeleteFriendFailed();
            }
        });
    }

    /**
     * Turns the current dialog into a delete prompt. It relies on the friend field set by
     * deleteFriend. The destructive button sends the removal with block false and reports a block
     * from the profile. The positive button sends it with block true.
     */
    private void showBlockFriendDialog(ApiRepository apiRepository) {
        new BIDDialog.Builder(context)
                .reset()
                .setTitle(context.getResources().getString(R.string.dialog_delete_friend_title))
                .setMessage(context.getResources().getString(R.string.dialog_friend_deleted_message))
                .setDestructiveButton(context.getResources().getString(R.string.dialog_ask_friend_destructive_text), false, view -> {
                    BIDReporter.INSTANCE.reportBlockFromProfile();
                    sendDeleteFriendRequest(friend, apiRepository, view, false);
                })
                .addRegularButton(context.getResources().getString(R.string.dialog_ask_friend_positive_text), false, view -> {
                    sendDeleteFriendRequest(friend, apiRepository, view, true);
                })
                .transform(dialog);
    }

    /**
     * Show a custom dialog with a User request.
     *
     * @param user          The user which sending this request.
     */
    private void showUsernameDialog(ApiRepository apiRepository, com.lorlalor.renretro.model.User user) {
        // Clears the builder with reset and then transforms the existing dialog into a form with
        // one username field and a send button, so the window stays the same. The watcher's first
        // two callbacks do nothing.
        new BIDDialog.Builder(context)
                .reset()
                .setTitle(context.getResources().getString(R.string.dialog_username_add_friend_title))
                .setMessage(context.getResources().getString(R.string.dialog_username_add_friend_message))
                .addTextFieldHints(context.getResources().getString(R.string.dialog_username_hint_add_friend_message), BIDDialogManager.EDITTEXT_KEY_USERNAME, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Before the first submit, typing shows no warnings. This avoids flagging
                        // a username that is only half typed.
                        if (!liveCheck) return;
                        BIDValidator validator = BIDValidator.getInstance();
                        // Reads the text through the editTexts map rather than through the
                        // Editable argument. Both refer to the same field.
                        String username = dialog.editTexts
                                .get(BIDDialogManager.EDITTEXT_KEY_USERNAME)
                                .getText().toString();
                        // A valid name hides any warning that is showing. An invalid one shows the
                        // regex warning below the field.
                        if (validator.validateFriendUsername(username)) {
                            dialog.hideWarning();
                        } else {
                            dialog.showWarning(
                                    context.getResources()
                                            .getString(R.string.dialog_ask_friend_username_regex_warning));
                        }
                    }
                })
                .addRegularButton(context.getResources()
                        .getString(R.string.dialog_ask_friend_positive_text), false, view -> {
                    // The pressed button is passed along so that sendFriendRequest can show its
                    // progress spinner on it.
                    sendFriendRequest(view, apiRepository, user);
                })
                .transform(dialog);
    }

    /**
     * Turns on live checking and validates the typed username. An invalid name shows the warning
     * and returns before any network call. A valid name shows a spinner on the pressed button,
     * which must be a BIDDialogButton for the cast to succeed, wraps the name in a
     * UserNicknameRequest and sends it at once through a new AddFriendRunnable.
     */
    private void sendFriendRequest(View view, ApiRepository apiRepository, com.lorlalor.renretro.model.User user) {
        liveCheck = true;
        String username = dialog.editTexts.get(EDITTEXT_KEY_USERNAME).getText().toString();
        BIDValidator instance = BIDValidator.getInstance();
        if (!instance.validateFriendUsername(username)) {
            dialog.showWarning(context.getResources().getString(R.string.dialog_ask_friend_username_regex_warning));
            return;
        }
        // Show buffering
        BIDDialogButton button = (BIDDialogButton) view;
        dialog.showProgress(button);
        UserNicknameRequest request = new UserNicknameRequest(username);
        // Each submit replaces the stored runnable, so a resend after a purchase uses the latest
        // nickname and user.
        lastFriendRunnable = new AddFriendRunnable(apiRepository, user, context);
        lastFriendRunnable.button = button;
        lastFriendRunnable.request = request;
        lastFriendRunnable.run();
    }

    /**
     * Turns the current dialog into the no-more-friend-requests message. Premium users get only a
     * close button. Other users can dismiss or subscribe. Subscribing registers the purchase
     * receiver before it opens the purchase page, so the broadcast can resend the request.
     */
    private void showNoLimitDialog(com.lorlalor.renretro.model.User user) {
        if (!user.isPremium) {
            dialog = new BIDDialog.Builder(context)
                    .setTitle(context.getResources().getString(R.string.title_dialog_no_more_friend_request))
                    .setMessage(context.getResources().getString(R.string.message_dialog_no_more_friend_request))
                    .setDestructiveButton(context.getResources().getString(R.string.dialog_ask_friend_destructive_text), false, view1 -> dialog.dismiss())
                    .addSubscriptionButton("", false, view12 -> {
                        dialog.dismiss();
                        registerReceiverForPurchase();
                        ((DemoActivity) context).openPurchaseKTPage("NoLimitDialog", SubscribeActivityKT.Companion.getSubs());
                        // The old button belongs to the dismissed dialog. With button null, a
                        // resend shows the full-screen progress dialog instead of a spinner on
                        // that button.
                        lastFriendRunnable.button = null;
                        BIDAppReporter.getInstance().reportUpgradeButtonFromNoFriendRequest();
                    })
                    .transform(dialog);

        } else {
            dialog = new BIDDialog.Builder(context)
                    .setTitle(context.getResources().getString(R.string.title_dialog_no_more_friend_request))
                    .setMessage(context.getResources().getString(R.string.message_dialog_no_more_friend_request_premium))
                    .addRegularButton(context.getResources().getString(R.string.dialog_friend_added_button_text), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Refers to the outer field explicitly, which is the dialog just
                            // transformed here.
                            BIDDialogManager.this.dialog.dismiss();
                        }
                    })
                    .transform(dialog);
        }
    }

    /**
     * hasUpgradeButton picks the layout. When true, the dialog has dismiss and subscribe buttons
     * and uses the no-double-time message. When false, it has one close button and uses the
     * premium message. The dialog is built from the activity argument.
     */
    public void showDoubleTimeDialog(boolean hasUpgradeButton, BaseActivity activity) {
        if (hasUpgradeButton) {
            dialog = new BIDDialog.Builder(activity)
                    .setTitle(activity.getResources().getString(R.string.title_dialog_no_more_doubletime_request))
                    .setMessage(activity.getResources().getString(R.string.message_dialog_no_more_doubletime_request))
                    .setDestructiveButton(activity.getResources().getString(R.string.dialog_ask_friend_destructive_text), false, view -> dialog.dismiss())
                    .addSubscriptionButton("", false, view -> {
                        // Closes the prompt, opens the purchase page with the DoubleTimeDialog
                        // source tag and reports the upgrade tap.
                        dialog.dismiss();
                        ((DemoActivity) context).openPurchaseKTPage("DoubleTimeDialog", SubscribeActivityKT.Companion.getSubs());
                        BIDAppReporter.getInstance().reportUpgradeButtonFromNoDoubleTime();
                    }).create();
            dialog.show();
        } else {
            dialog = new BIDDialog.Builder(activity)
                    .setTitle(activity.getResources().getString(R.string.title_dialog_no_more_doubletime_request))
                    .setMessage(activity.getResources().getString(R.string.message_dialog_no_more_doubletime_request_premium))
                    .addRegularButton(activity.getResources().getString(R.string.dialog_friend_added_button_text), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.show();
        }
    }

    /**
     * Transforms the current dialog rather than opening a new one. The title comes from
     * BIDLocalization for the given error code, and the OK button closes the dialog.
     */
    public void showError(int errorCode, Context context) {
        dialog = new BIDDialog.Builder(context)
                .setTitle(BIDLocalization.Companion.error(errorCode, context))
                .setMessage(BIDLocalization.Companion.getBidLocalization().errorMessage("hello", "hello"))
                .setDestructiveButton(context.getString(R.string.ok), false, new BIDDialog.DestructiveListener() {
                    @Override
                    public void onDestructiveButtonClicked(View p1) {
                        dialog.dismiss();
                    }
                }).transform(dialog);
    }

    /**
     * Holds the error alert while it is on screen, so that showDialogError shows at most one at a
     * time.
     */
    private static AlertDialog alertError;

    /**
     * Creates a new AlertDialog on every call, with no check for one already on screen. Its only
     * button clears isShowDialog, closes the alert and calls listener.next, so the listener must
     * not be null.
     */
    public static void showDialog(Context c, String title, String message, final NextListener listener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(c).create();
        isShowDialog = true;
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButton(Dialog.BUTTON_NEUTRAL, c.getString(R.string.ok), (dialog, which) -> {
            isShowDialog = false;
            dialog.dismiss();
            listener.next();
        });
        alertDialog.show();
    }

    /**
     * Shows a BasicDialog with the rewarded add-friend text, the usage-limits text and the
     * add-friend image. It keeps no reference to the dialog.
     */
    public static void showRewardedFriend(Context context) {
        BasicDialog basicDialog = new BasicDialog(context);
        basicDialog.setData(context.getString(R.string.rewarded_popup_addfriend), context.getString(R.string.rewarded_use_limtis));
        basicDialog.setImage(R.drawable.add_friend);
        basicDialog.show();
    }

    /**
     * Same as showRewardedFriend, but with the double-time text and image.
     */
    public static void showRewardedDoubletime(Context context) {
        BasicDialog basicDialog = new BasicDialog(context);
        basicDialog.setData(context.getString(R.string.rewarded_popup_doubletime), context.getString(R.string.rewarded_use_limtis));
        basicDialog.setImage(R.drawable.sureuzatma);
        basicDialog.show();
    }

    /**
     * Static alert with an empty title and the password-email message. Its button closes the alert
     * and then calls listener.next. Unlike showDialog, it does not touch isShowDialog.
     */
    public static void showPasswordSuccessDialog(Context c, final NextListener listener) {


        final AlertDialog alertDialog = new AlertDialog.Builder(c).create();
        alertDialog.setTitle("");
        alertDialog.setMessage(c.getResources().getString(R.string.password_going_to_email_address));
        alertDialog.setButton(Dialog.BUTTON_NEUTRAL, c.getString(R.string.gotit), (dialog, which) -> {
            dialog.dismiss();
            listener.next();
        });
        alertDialog.show();
    }

    public static void showDialogError(Context c, String title, String message, final NextListener listener) {
        // Only the first call creates and shows an alert. While alertError is non-null, later
        // calls return at once and their listener never runs. alertError is set back to null
        // when the alert is dismissed.
        if (alertError == null) {
            alertError = new AlertDialog.Builder(c).create();
            // The flag is raised only when a new alert is actually created, so repeated calls that
            // return early leave it unchanged.
            isShowDialog = true;
            alertError.setTitle(title);
            alertError.setMessage(message);
            alertError.setButton(Dialog.BUTTON_NEUTRAL, c.getString(R.string.ok), (dialog, which) -> {
                isShowDialog = false;
                dialog.dismiss();
                listener.next();
            });
            alertError.setOnDismissListener(d -> alertError = null);

            alertError.show();
        }
    }

    /**
     * Shows a BIDAddedFriendDialog with the two names, the description and the listener. The
     * listener handles every result.
     */
    public static void addedFriendDialog(Context context, String man, String you, String description, BIDAddedFriendDialog.NextListener listener) {
        BIDAddedFriendDialog dialog = new BIDAddedFriendDialog(context, man, you, description, listener);
        dialog.show();
    }

    /**
     * Shows the level-up screen in a translucent full-screen Dialog with no title. The texts are
     * filled from the event's Level: its name, call time, friend limit and double-time limit, each
     * formatted into a string resource.
     */
    public static void showFullScreenDialog(final Context context,LevelupEvent event) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_level_up);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // The OK view only closes the dialog.
        dialog.findViewById(com.elratec.renretro.R.id.okey).setOnClickListener(v -> dialog.dismiss());

        Level level = event.getLevel();
        TextView levelText = dialog.findViewById(R.id.level_number);
        // The level name is inserted into the level_x_passed format string.
        levelText.setText(context.getString(R.string.level_x_passed, level.getName()));

        ((TextView) dialog.findViewById(R.id.level_talktime)).setText(context.getString(R.string.level_feature_talktime_text, level.getCallTime()));
        ((TextView) dialog.findViewById(R.id.level_addfriend)).setText(context.getString(R.string.level_feature_friends_text, level.getFriendLimit()));
        ((TextView) dialog.findViewById(R.id.level_doubletime)).setText(context.getString(R.string.level_double_time_text, level.getDoubleLimit()));

        // Centres the window and clears FLAG_BLUR_BEHIND so the content behind is not blurred.
        // setLayout with MATCH_PARENT then makes the dialog fill the whole screen.
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The level-up sound starts from the show listener, so it plays only once the window is
        // actually displayed.
        dialog.setOnShowListener(dialog1 -> BIDSoundManager.playLevelUp(context, false));
        dialog.show();
    }

    /**
     * The LogoutDialog callback forwards to listener.next. The dialog itself is not kept.
     */
    public static void showLogoutDialog(Context context, final NextListener listener) {
        LogoutDialog logoutDialog = new LogoutDialog(context, () -> listener.next());
        logoutDialog.show();
    }

    /**
     * Removes the purchase receiver from the stored context. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, and the catch only prints
     * the stack trace. Calling this without an earlier registration therefore does not crash.
     */
    public void unregisterReceiverForPurchase() {
        try {
            context.unregisterReceiver(purchaseReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Register a receiver when a user starts purchase task and gets back to the application.
     */
    private void registerReceiverForPurchase() {
        // Every broadcast this receiver gets re-runs the stored add-friend request, with the same
        // nickname and user.
        purchaseReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                lastFriendRunnable.run();
            }
        };
        // Registered on the shared context field, the same one that unregisterReceiverForPurchase
        // later uses.
        context.registerReceiver(purchaseReceiver, new IntentFilter(BIDDialogManager.INTENT_PURCHASE));
    }

    /**
     * Turns the current dialog into the friend-added message. The button tells the listener stored
     * by addFriendDialog about the success before it cancels the dialog.
     */
    private void showAddFriendSuccessDialog() {
        new BIDDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.dialog_ask_add_friend_title))
                .setMessage(context.getResources().getString(R.string.dialog_friend_added_message))
                .addRegularButton(context.getResources().getString(R.string.dialog_friend_added_button_text), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAddFriendSuccess();
                        dialog.cancel();
                    }
                })
                .transform(dialog);
    }

    /**
     * Turns the current dialog into the forgot-password notice. Its button calls the stored
     * AddFriendListener's success method and then cancels the dialog.
     */
    private void showPasswordSuccessDialog() {
        new BIDDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.forgot_password))
                .setMessage(context.getResources().getString(R.string.password_going_to_email_address))
                .addRegularButton(context.getResources().getString(R.string.dialog_friend_added_button_text), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAddFriendSuccess();
                        dialog.cancel();
                    }
                })
                .transform(dialog);
    }

    protected void showProgressDialog(Context context) {
        // Created with the context passed in whenever no progress dialog is currently showing,
        // and reused while one is still visible.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = createProgressDialog(context);
        }
        // show is called in both cases. When the dialog is already visible, it is brought up
        // again.
        progressDialog.show();
    }

    /**
     * Closes the spinner if one was ever created. The reference is kept for reuse.
     */
    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The default spinner cannot be cancelled with the back button.
     */
    public Dialog createProgressDialog(Context context) {
        return createProgressDialog(context, false);
    }

    /**
     * Builds a title-less Dialog with the transparent progress style and the progress layout.
     * cancelable controls whether back or an outside tap can close it.
     */
    public Dialog createProgressDialog(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.TransparentProgressDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bid_progress_dialog);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Inner class, so it reads the manager's dialog and call fields and calls its private methods
     * when a response arrives. button and request are set after construction and must be set
     * before run. A non-null button shows progress on that dialog button, and a null button uses
     * the full-screen progress dialog.
     */
    public class AddFriendRunnable implements Runnable {
        ApiRepository apiRepository;
        com.lorlalor.renretro.model.User user;
        Context context;

        public AddFriendRunnable(ApiRepository apiRepository, com.lorlalor.renretro.model.User user, Context context) {
            this.apiRepository = apiRepository;
            this.user = user;
            this.context = context;
        }

        public BIDDialogButton button;
        public UserNicknameRequest request;

        @Override
        public void run() {
            // With no button, which happens on a resend after a purchase, the spinner shows first
            // on the runnable's own context.
            if (button == null) {
                showProgressDialog(context);
            }
            // The call id is read from the manager's call field at send time, so it reflects the
            // last addFriendDialog call.
            apiRepository.addFriend(call.callParseID, request, new ResponseListener<FriendshipResponse>() {
                @Override
                public void loading(boolean show) {

                }

                @Override
                public void onResponseSuccess(FriendshipResponse response) {


                    // The path taken decides which event is reported. With a button, a confirmed
                    // add is reported and that button's spinner is hidden. Without one, a
                    // cancelled add is reported and the progress dialog is closed.
                    if (button != null) {
                        BIDReporter.INSTANCE.reportConfirmAdd();
                        dialog.hideProgress(button);
                    } else {
                        BIDReporter.INSTANCE.reportCancelAdd();
                        dismissProgressDialog();

                    }
                    // The limit comes from the user captured when the runnable was created and is
                    // not refreshed here. For example, availableFriendRequest 0 leads to the
                    // no-limit dialog, while 3 leads to the success dialog. The added friend is
                    // reported in both cases.
                    if (user.getLimits().availableFriendRequest == 0) {
                        showNoLimitDialog(user);

                    } else {
                        showAddFriendSuccessDialog();
                    }

                    BIDAppReporter.getInstance().reportFriendAdded();
                }

                @Override
                public void onResponseFailed(int errorCode, Throwable errorMessage) {
                    // Progress is cleared the same way as on success before the error is handled.
                    if (button != null) {
                        dialog.hideProgress(button);
                    } else {
                        dismissProgressDialog();
                    }
                    // Error code 207 shows the no-limit dialog. Any other code shows the
                    // throwable's localized message as a warning inside the current dialog.
                    if (errorCode == 207) {
                        showNoLimitDialog(user);
                    } else {
                        dialog.showWarning(errorMessage.getLocalizedMessage());
                    }
                }
            });
        }
    }
}
