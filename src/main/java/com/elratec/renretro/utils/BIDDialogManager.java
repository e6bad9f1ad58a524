/*
 * Builds and shows the app's modal dialogs: limit notices with upgrade buttons, the add-friend and
 * remove-friend flows, password and error notices, the level-up screen and a progress spinner. One
 * shared instance keeps the BIDDialog it last built in `dialog`, and later steps of a flow pass
 * that dialog to Builder.transform instead of opening a new window. Adding a friend runs
 * addFriendDialog, then showUsernameDialog, then sendFriendRequest, then AddFriendRunnable, which
 * ends in showAddFriendSuccessDialog or showNoLimitDialog. The public entry points store context,
 * call, listener, friend and deleteListener in fields that callbacks read later, so each new call
 * replaces the state seen by any flow still pending. The static methods build standalone dialogs
 * and touch no shared state except the isShowDialog flag.
 */
package com.elratec.renretro.utils;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.renretro.biduilibrary.models.user.User;
import com.elratec.renretro.R;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.base.BaseActivity;
import com.elratec.renretro.bus.event.LevelupEvent;
import com.elratec.renretro.model.BIDVoipCallData;
import com.elratec.renretro.model.UserFriend;
import com.elratec.renretro.model.request.UserNicknameRequest;
import com.elratec.renretro.model.response.FriendshipResponse;
import com.elratec.renretro.model.response.SuccessResponse;
import com.elratec.renretro.model.user.Level;
import com.elratec.renretro.network.ApiRepository;
import com.elratec.renretro.network.ResponseListener;
import com.elratec.renretro.sound.BIDSoundManager;
import com.elratec.renretro.subscription.SubscribeActivityKT;
import com.elratec.renretro.ui.BIDAddedFriendDialog;
import com.elratec.renretro.ui.BIDDialog;
import com.elratec.renretro.ui.BIDDialogButton;
import com.elratec.renretro.ui.BIDNewDialog;
import com.elratec.renretro.ui.newdesign.dialogs.BasicDialog;
import com.elratec.renretro.ui.newdesign.dialogs.LogoutDialog;
import com.elratec.renretro.ui.newdesign.dialogs.RemoveFriendDialog;
import com.elratec.renretro.ui.newdesign.dialogs.UpgradeDialog;
import com.elratec.renretro.user.UserViewModel;
import com.github.hariprasanths.bounceview.BounceView;

public class BIDDialogManager {

    /**
     * Broadcast action that the receiver made in registerReceiverForPurchase listens for;
     * receiving it reruns the last friend request.
     */
    public static final String INTENT_PURCHASE = "PURCHASE_KEY";
    /**
     * Key under which the username field is registered in dialog.editTexts; afterTextChanged and
     * sendFriendRequest read the text back through this same key.
     */
    private static final String EDITTEXT_KEY_USERNAME = "USERNAME_FIELD";
    /**
     * Created eagerly when the class loads; with the constructor private, every caller shares this
     * one instance and so shares all the fields below.
     */
    public static final BIDDialogManager ourInstance = new BIDDialogManager();
    /**
     * Click handlers read this field when the button is pressed, not when they are built, so
     * whichever dialog was stored last is the one they dismiss or change.
     */
    BIDDialog dialog = null;
    BIDAddedFriendDialog dialogAddedFriend = null;
    /**
     * Spinner kept between calls so showProgressDialog can show it again while it is still on
     * screen instead of stacking a second one.
     */
    private Dialog progressDialog;
    private AddFriendListener listener;
    private DeleteFriendListener deleteListener;
    /**
     * Stays false until the first press of the username send button; until then afterTextChanged
     * skips validation, so no warning appears while the user is still typing. Nothing shown sets
     * it back to false.
     */
    private boolean liveCheck;
    /**
     * The context from the most recent entry point; private builders, receiver registration and
     * unregistration, and the runnable's follow-up dialogs all use it.
     */
    private Context context;
    /**
     * Kept so the purchase receiver can rerun the same request, with the same username, after the
     * user upgrades.
     */
    private AddFriendRunnable lastFriendRunnable;
    /**
     * Set by addFriendDialog; its callParseID is sent with every add-friend request the runnable
     * makes.
     */
    private BIDVoipCallData call;
    private UserFriend friend;
    private BroadcastReceiver purchaseReceiver;
    /**
     * Set to true by showDialog and set back to false when the OK button of showDialog or
     * showDialogError is pressed, so other code can tell whether one of those alerts is open.
     */
    public static boolean isShowDialog = false;

    private BIDDialogManager() {
    }

    public static BIDDialogManager getInstance() {
        return ourInstance;
    }

    /**
     * Reads the signed-in user from UserViewModel and shows nothing when there is none.
     * Non-premium users get a cancel button and a subscription button; premium users get only a
     * close button. The subscription click casts ctx to DemoActivity, so ctx must be that activity
     * or the click throws ClassCastException.
     */
    public void showFriendLimitDialog(Context ctx) {
        context = ctx;
        User user = UserViewModel.Companion.getUserX();

        if (user == null) {
            return;
        }

        if (!user.isPremium()) {
            dialog = new BIDDialog.Builder(ctx)
                    .setTitle(ctx.getResources().getString(R.string.title_dialog_no_more_friend_request))
                    .setMessage(ctx.getResources().getString(R.string.message_dialog_no_more_friend_request))
                    .setDestructiveButton(ctx.getResources()
                            .getString(R.string.dialog_ask_friend_destructive_text), false, view -> {
                        dialog.dismiss();
                    })
                    .addSubscriptionButton("", false, view -> {
                        // The dialog is closed before the purchase page opens, so it is not left
                        // behind that page.
                        dialog.dismiss();
                        ((DemoActivity) ctx).openPurchaseKTPage("FriendLimitDialog", SubscribeActivityKT.Companion.getSubs());
                        BIDAppReporter.getInstance().reportUpgradeButtonFromNoFriendRequest();
                    })
                    .create();
            dialog.show();
        } else {
            dialog = new BIDDialog.Builder(ctx)
                    .setTitle(ctx.getResources().getString(R.string.title_dialog_no_more_friend_request))
                    .setMessage(ctx.getResources()
                            .getString(R.string.message_dialog_no_more_friend_request_premium))
                    .addRegularButton(ctx.getResources().getString(R.string.dialog_friend_added_button_text), false, view -> {
                        dialog.dismiss();
                    })
                    .create();
            dialog.show();
        }
    }

    /**
     * Takes the user as an argument instead of reading UserViewModel, and returns early when it is
     * null. Both branches build the same BIDNewDialog with the same two actions; they differ only
     * in the label passed to adRewareded and in whether that report runs before or after the
     * rewarded video starts. setPlus passes the premium state on to the dialog.
     */
    public void showFriendLimitWithRewardedDialog(Context ctx, User args) {
        context = ctx;

        if (args == null) {
            return;
        }

        if (!args.isPremium()) {
            BIDNewDialog bidNewDialog = new BIDNewDialog(ctx, new BIDNewDialog.OnClickDialog() {
                @Override
                public void clickUpgradeToPlus() {
                    ((DemoActivity) ctx).openPurchaseKTPage("FriendLimitWithRewardedDialog", SubscribeActivityKT.Companion.getSubs());
                    // Both actions cast ctx to DemoActivity, the same precondition as in
                    // showFriendLimitDialog.
                    BIDAppReporter.getInstance().reportUpgradeButtonFromNoFriendRequest();
                }

                @Override
                public void clickRewardedVideo() {
                    ((DemoActivity) ctx).rewardedVideo(args, null);
                    BIDAppReporter.getInstance().adRewareded("No Premium Dialog");
                }
            });
            bidNewDialog.setPlus(args.isPremium());
            bidNewDialog.show();
        } else {

            BIDNewDialog bidNewDialog = new BIDNewDialog(ctx, new BIDNewDialog.OnClickDialog() {
                @Override
                public void clickUpgradeToPlus() {
                    ((DemoActivity) ctx).openPurchaseKTPage("FriendLimitWithRewardedDialog", SubscribeActivityKT.Companion.getSubs());
                    BIDAppReporter.getInstance().reportUpgradeButtonFromNoFriendRequest();
                }

                @Override
                public void clickRewardedVideo() {
                    BIDAppReporter.getInstance().adRewareded("Premium Dialog");
                    ((DemoActivity) ctx).rewardedVideo(args, null);
                }
            });

            bidNewDialog.setPlus(args.isPremium());
            bidNewDialog.show();
        }
    }

    /**
     * Same layout as showFriendLimitDialog but for the call limit: non-premium users get cancel
     * and subscribe, premium users get one OK button. The premium button closes through
     * dismissDialog, so an exception from dismiss is ignored there.
     */
    public void showFriendCallLimit(Context ctx) {
        context = ctx;
        User user = UserViewModel.Companion.getUserX();

        if (user == null) {
            return;
        }

        if (!user.isPremium()) {
            dialog = new BIDDialog.Builder(ctx)
                    .setTitle(ctx.getResources().getString(R.string.title_dialog_no_more_friend_call))
                    .setMessage(ctx.getResources().getString(R.string.message_dialog_no_more_friend_call))
                    .setDestructiveButton(ctx.getResources()
                            .getString(R.string.dialog_ask_friend_destructive_text), false, new BIDDialog.DestructiveListener() {
                        @Override
                        public void onDestructiveButtonClicked(View view) {
                            dialog.dismiss();
                        }
                    })
                    .addSubscriptionButton("", false, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            ((DemoActivity) ctx).openPurchaseKTPage("FriendCallLimit", SubscribeActivityKT.Companion.getSubs());
                            BIDAppReporter.getInstance().reportUpgradeUnlimitedCall();
                        }
                    })
                    .create();
            dialog.show();
        } else {
            dialog = new BIDDialog.Builder(ctx)
                    .setTitle(ctx.getResources().getString(R.string.title_dialog_no_more_friend_call))
                    .setMessage(ctx.getResources()
                            .getString(R.string.message_dialog_no_more_friend_call_plus))
                    .addRegularButton(ctx.getResources().getString(R.string.ok), false, view -> {
                        dismissDialog();
                    })
                    .create();
            dialog.show();
        }
    }

    /**
     * Uses its own context argument and leaves the shared fields alone. next reports the click and
     * opens the purchase page; dismiss does nothing.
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
     * OK first closes the dialog and then calls listener.next, so the listener runs with the
     * dialog already gone. listener must not be null or the click throws.
     */
    public void showAddFriendInfo(Context ctx, NextListener listener) {
        context = ctx;

        dialog = new BIDDialog.Builder(ctx)
                .setTitle(ctx.getResources().getString(R.string.dialog_ask_add_friend_title))
                .setMessage(ctx.getResources().getString(R.string.dialog_ask_add_friend_message))
                .addRegularButtonWithColor(ctx.getString(R.string.ok), ctx.getResources().getColor(R.color.dodger_blue), false, view -> {
                    dialog.dismiss();
                    listener.next();
                })
                .showPeople()
                .create();
        dialog.show();
    }

    /**
     * Shows the given message under a failure title; the OK button only closes the dialog through
     * dismissDialog.
     */
    public void showValidateNicknameError(Context ctx, String message, NextListener listener) {
        context = ctx;

        dialog = new BIDDialog.Builder(ctx)
                .setTitle(ctx.getString(R.string.renewpass_title_fail))
                .setMessage(message)
                .addRegularButtonWithColor(ctx.getString(R.string.ok), ctx.getResources().getColor(R.color.button_red_color), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * OK closes the dialog and then calls nextListener.next; the button colour is the red one used
     * for errors.
     */
    public void showValidatePasswordError(Context ctx, NextListener nextListener) {
        context = ctx;

        dialog = new BIDDialog.Builder(ctx)
                .setTitle(ctx.getString(R.string.renewpass_fail))
                .setMessage(ctx.getString(R.string.renewpass_fail))
                .addRegularButtonWithColor(ctx.getString(R.string.ok), ctx.getResources().getColor(R.color.button_red_color), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                        nextListener.next();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Success counterpart of showValidatePasswordError: same close-then-next order, with a blue
     * button.
     */
    public void showValidatePasswordSuccess(Context ctx, NextListener nextListener) {
        context = ctx;

        dialog = new BIDDialog.Builder(ctx)
                .setTitle(ctx.getString(R.string.renewpass_title_succes))
                .setMessage(ctx.getString(R.string.renewpass_success))
                .addRegularButtonWithColor(ctx.getString(R.string.ok), ctx.getResources().getColor(R.color.dodger_blue), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                        nextListener.next();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Does nothing when no dialog has been built yet; any exception from dismiss is swallowed so a
     * dialog whose window is already gone does not crash the caller.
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
     * Starts the add-friend flow and stores call and listener, which the username step, the
     * runnable and the success dialog read later. Cancel closes the dialog and calls
     * onAddFriendCancelled; the positive button leaves it open and turns it into the username
     * form.
     */
    public void addFriendDialog(Context ctx, final ApiRepository apiRepository, final User user, final BIDVoipCallData call, final AddFriendListener listener) {
        this.context = ctx;
        this.call = call;
        this.listener = listener;
        dialog = new BIDDialog.Builder(ctx)
                .setTitle(ctx.getResources().getString(R.string.dialog_ask_add_friend_title))
                .setMessage(ctx.getResources()
                        .getString(R.string.dialog_ask_add_friend_message))
                .setDestructiveButton(ctx.getResources().getString(R.string.dialog_ask_friend_destructive_text), false, view -> {
                    dialog.dismiss();
                    listener.onAddFriendCancelled();
                })
                .addRegularButton(ctx.getResources().getString(R.string.dialog_ask_friend_positive_text), false, view -> {
                    showUsernameDialog(apiRepository, user);
                })
                .create();
        dialog.show();
    }

    /**
     * Builds an AlertDialog from the remove_friend_dialog layout; setCancelable(false) means only
     * its buttons close it. The Lato font is loaded from assets on every call and applied to the
     * title, message and all three buttons.
     */
    public void removeFriendDialog(Context ctx, final ApiRepository apiRepository, final UserFriend friend, final DeleteFriendListener deleteListener) {

        this.context = ctx;
        this.friend = friend;
        this.deleteListener = deleteListener;

        final View view = LayoutInflater.from(ctx).inflate(R.layout.remove_friend_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setCancelable(false);
        builder.setView(view);

        Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/Lato-Bold.ttf");

        Button remove_button = view.findViewById(R.id.remove_button);

        TextView txt_tag = view.findViewById(R.id.title);

        txt_tag.setTypeface(tf);

        remove_button.setTypeface(tf);

        Button block_button = view.findViewById(R.id.block_button);
        block_button.setTypeface(tf);

        BounceView.addAnimTo(remove_button);
        BounceView.addAnimTo(block_button);

        TextView message = view.findViewById(R.id.textViewOne);
        message.setTypeface(tf);

        // The friend's nickname is formatted into the message string resource.
        message.setText(view.getContext().getString(R.string.dialog_friend_deleted_message, friend.getNickname()));

        final AlertDialog dialog1 = builder.create();
        // A transparent window background lets the layout's own background shape show instead of
        // the default dialog frame.
        if (dialog1.getWindow() != null)
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        BounceView.addAnimTo(dialog1);
        dialog1.show();

        // Listeners are attached after show; that still works because they are set on the same
        // view objects the dialog displays.
        remove_button.setOnClickListener(view1 -> {
            dialog1.dismiss();
            BIDReporter.INSTANCE.reportClickDelete();
            // Remove and block both close the dialog first and send the same request, differing
            // only in the block flag; the result goes to deleteListener.
            sendDeleteFriendRequest(friend, apiRepository, null, false);
        });

        block_button.setOnClickListener(view1 -> {
            dialog1.dismiss();
            sendDeleteFriendRequest(friend, apiRepository, null, true);
        });

        Button dissmis = view.findViewById(R.id.dissmis);
        dissmis.setTypeface(tf);
        // Cancel only closes the dialog and reports it; no request is sent and deleteListener is
        // not called.
        dissmis.setOnClickListener(view1 -> {
            dialog1.dismiss();
            BIDReporter.INSTANCE.reportCancelDelete();
        });
    }


    /**
     * Same remove-or-block choice as removeFriendDialog, through RemoveFriendDialog instead of a
     * hand-built AlertDialog; here the dialog can be cancelled. Stores friend and deleteListener
     * so sendDeleteFriendRequest reports to this caller.
     */
    public void deleteFriend(Context ctx, final ApiRepository apiRepository, final UserFriend friend, final DeleteFriendListener deleteListener) {

        this.context = ctx;
        this.friend = friend;
        this.deleteListener = deleteListener;

        RemoveFriendDialog removeFriendDialog = new RemoveFriendDialog(ctx, new RemoveFriendDialog.NextListener() {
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
        removeFriendDialog.setFriendName(friend.getNickname());
        removeFriendDialog.setCancelable(true);
        BounceView.addAnimTo(removeFriendDialog);
        removeFriendDialog.show();
    }

    /**
     * The block flag and the friend's id are passed straight to ApiRepository.removeFriend.
     */
    private void sendDeleteFriendRequest(final UserFriend friend, final ApiRepository apiRepository, View v, final boolean block) {
        // deleteListener is the field, read when the response arrives, so it belongs to the latest
        // removeFriendDialog or deleteFriend call. A failed request calls onDeleteFriendFailed.
        apiRepository.removeFriend(block, friend.getId(), new ResponseListener<SuccessResponse>() {
            @Override
            public void onResponseSuccess(SuccessResponse response) {
                // Both reporters record the deletion before the listener is told, so the reports
                // are sent even if the listener closes the screen.
                BIDReporter.INSTANCE.reportFriendDeleted();
                BIDAppReporter.getInstance().reportFriendDeleted();
                deleteListener.onDeleteFriendSuccess();
            }

            @Override
            public void onResponseFailed(int errorCode, Throwable errorMessage) {
                deleteListener.onDeleteFriendFailed();
            }

            @Override
            public void loading(boolean visible) {

            }
        });
    }

    private void showBlockFriendDialog(final ApiRepository apiRepository) {
        new BIDDialog.Builder(context)
                .reset()
                .setTitle(context.getResources().getString(R.string.dialog_delete_friend_title))
                .setMessage(context.getResources()
                        .getString(R.string.dialog_friend_deleted_message))
                .setDestructiveButton(context.getResources().getString(R.string.dialog_ask_friend_destructive_text), false, new BIDDialog.DestructiveListener() {
                    @Override
                    public void onDestructiveButtonClicked(View view) {
                        BIDReporter.INSTANCE.reportBlockFromProfile();
                        sendDeleteFriendRequest(friend, apiRepository, view, false);
                    }
                })
                .addRegularButton(context.getResources().getString(R.string.dialog_ask_friend_positive_text), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendDeleteFriendRequest(friend, apiRepository, view, true);
                    }
                })
                .transform(dialog);
    }

    /**
     * Resets a builder and passes the current dialog to transform, turning the add-friend prompt
     * into a username form with one text field stored under EDITTEXT_KEY_USERNAME. The send button
     * does not close the dialog; sendFriendRequest decides what happens next.
     */
    private void showUsernameDialog(final ApiRepository apiRepository, final User user) {
        new BIDDialog.Builder(context)
                .reset()
                .setTitle(context.getResources().getString(R.string.dialog_username_add_friend_title))
                .setMessage(context.getResources().getString(R.string.dialog_username_add_friend_message))
                .addTextFieldHints(context.getResources().getString(R.string
                                .dialog_username_hint_add_friend_message),
                        EDITTEXT_KEY_USERNAME, new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Before the first send press the watcher does nothing, so the
                                // warning is not shown while the first entry is still being typed.
                                if (!liveCheck) {
                                    return;
                                }

                                // Reads the field back through dialog.editTexts instead of using
                                // s; a valid name hides the warning and an invalid one shows the
                                // regex warning.
                                if (BIDValidator.getInstance().validateFriendUsername(dialog.editTexts.get(EDITTEXT_KEY_USERNAME).getText().toString())) {
                                    dialog.hideWarning();
                                } else {
                                    dialog.showWarning(context.getResources().getString(R
                                            .string.dialog_ask_friend_username_regex_warning));
                                }
                            }
                        })
                .addRegularButton(context.getResources().getString(R.string.dialog_ask_friend_positive_text), false, view -> {
                    sendFriendRequest(view, apiRepository, user);
                })
                .transform(dialog);
    }

    /**
     * Checks the username, puts a spinner on the pressed button, then builds and runs an
     * AddFriendRunnable at once, on the caller's thread.
     */
    private void sendFriendRequest(View v, final ApiRepository apiRepository, final User user) {
        // Set before validating, so after even a rejected press every later edit is checked live
        // by the watcher.
        liveCheck = true;
        final String username = dialog.editTexts.get(EDITTEXT_KEY_USERNAME).getText().toString();

        if (!BIDValidator.getInstance().validateFriendUsername(username)) {
            dialog.showWarning(context.getResources().getString(R.string.dialog_ask_friend_username_regex_warning));
            // An invalid username stops here, before any spinner or network call, leaving the form
            // open for correction.
            return;
        }
        // v is the pressed send button; it is cast to BIDDialogButton so the dialog can swap it
        // for a spinner and back.
        final BIDDialogButton button = (BIDDialogButton) v;
        dialog.showProgress(button);

        UserNicknameRequest request = new UserNicknameRequest(username);
        // Stored in the field so a purchase broadcast can rerun this exact request, with the same
        // username and user.
        lastFriendRunnable = new AddFriendRunnable(apiRepository, user, context);
        lastFriendRunnable.button = button;
        lastFriendRunnable.request = request;
        lastFriendRunnable.run();
    }

    /**
     * Shown by the runnable when the friend-request limit is reached, turning the current dialog
     * into a limit notice. Non-premium users get cancel and subscribe; premium users get one close
     * button. It uses the context field, so it belongs to the context of the latest entry point.
     */
    private void showNoLimitDialog(User user) {

        if (!user.isPremium()) {
            dialog = new BIDDialog.Builder(context)
                    .setTitle(context.getResources().getString(R.string.title_dialog_no_more_friend_request))
                    .setMessage(context.getResources().getString(R.string.message_dialog_no_more_friend_request))
                    .setDestructiveButton(context.getResources()
                            .getString(R.string.dialog_ask_friend_destructive_text), false, view -> {
                        dialog.dismiss();
                    })
                    .addSubscriptionButton("", false, view -> {
                        dialog.dismiss();
                        // The purchase receiver is registered before the purchase page opens, so a
                        // purchase broadcast sent while that page is open is heard and reruns
                        // lastFriendRunnable.
                        registerReceiverForPurchase();
                        ((DemoActivity) context).openPurchaseKTPage("NoLimitDialog", SubscribeActivityKT.Companion.getSubs());
                        // With button cleared, a rerun after purchase shows the full-screen
                        // progress dialog instead of a spinner on a button of a closed dialog.
                        lastFriendRunnable.button = null;
                        BIDAppReporter.getInstance().reportUpgradeButtonFromNoFriendRequest();
                    })
                    .transform(dialog);
        } else {
            dialog = new BIDDialog.Builder(context)
                    .setTitle(context.getResources().getString(R.string.title_dialog_no_more_friend_request))
                    .setMessage(context.getResources()
                            .getString(R.string.message_dialog_no_more_friend_request_premium))
                    .addRegularButton(context.getResources().getString(R.string.dialog_friend_added_button_text), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    })
                    .transform(dialog);
        }
    }

    // true shows the upgrade offer, false the premium notice
    public void showDoubleTimeDialog(boolean showUpgrade, BaseActivity ctx) {

        // Either branch replaces the shared dialog field with a newly built dialog and shows it.
        if (showUpgrade) {
            dialog = new BIDDialog.Builder(ctx)
                    .setTitle(ctx.getResources().getString(R.string.title_dialog_no_more_doubletime_request))
                    .setMessage(ctx.getResources().getString(R.string.message_dialog_no_more_doubletime_request))
                    .setDestructiveButton(ctx.getResources()
                            .getString(R.string.dialog_ask_friend_destructive_text), false, view -> {
                        dialog.dismiss();
                    })
                    .addSubscriptionButton("", false, view -> {
                        dialog.dismiss();
                        ((DemoActivity) context).openPurchaseKTPage("DoubleTimeDialog", SubscribeActivityKT.Companion.getSubs());
                        BIDAppReporter.getInstance().reportUpgradeButtonFromNoDoubleTime();
                    })
                    .create();
            dialog.show();
        } else {
            dialog = new BIDDialog.Builder(ctx)
                    .setTitle(ctx.getResources().getString(R.string.title_dialog_no_more_doubletime_request))
                    .setMessage(ctx.getResources()
                            .getString(R.string.message_dialog_no_more_doubletime_request_premium))
                    .addRegularButton(ctx.getResources().getString(R.string.dialog_friend_added_button_text), false, new View.OnClickListener() {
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
     * Title is the localized text for errorCode from BIDLocalization; the only button closes the
     * dialog. Unlike most public methods it passes the current dialog to transform instead of
     * calling create.
     */
    public void showError(int errorCode, Context ctx) {
        dialog = new BIDDialog.Builder(ctx)
                .setTitle(BIDLocalization.Companion.error(errorCode, ctx))
                .setMessage(BIDLocalization.Companion.getBidLocalization().errorMessage("hello", "hello"))
                .setDestructiveButton(ctx.getString(R.string.ok), false, view -> dialog.dismiss())
                .transform(dialog);
    }

    /**
     * Uses the framework AlertDialog and no shared field except isShowDialog, which stays true
     * until OK is pressed. OK clears the flag, closes the alert and then calls listener.next.
     */
    public static void showDialog(Context ctx, String title, String message, NextListener listener) {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(ctx).create();

        isShowDialog = true;
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButton(android.app.AlertDialog.BUTTON_NEUTRAL, ctx.getString(R.string.ok),
                (dialog, which) -> {
                    isShowDialog = false;
                    dialog.dismiss();
                    listener.next();
                });
        alertDialog.show();
    }


    /**
     * Shows a BasicDialog with the add-friend image and the rewarded-limit text; it has no
     * callback and stores nothing.
     */
    public static void showRewardedFriend(Context ctx) {
        BasicDialog basicDialog = new BasicDialog(ctx);
        basicDialog.setData(ctx.getString(R.string.rewarded_popup_addfriend), ctx.getString(R.string.rewarded_use_limtis));
        basicDialog.setImage(R.drawable.add_friend);
        basicDialog.show();
    }

    /**
     * Same as showRewardedFriend but with the double-time text and image.
     */
    public static void showRewardedDoubletime(Context ctx) {
        BasicDialog basicDialog = new BasicDialog(ctx);
        basicDialog.setData(ctx.getString(R.string.rewarded_popup_doubletime), ctx.getString(R.string.rewarded_use_limtis));
        basicDialog.setImage(R.drawable.sureuzatma);
        basicDialog.show();
    }

    /**
     * Framework alert with an empty title; the single button closes it and then calls
     * listener.next.
     */
    public static void showPasswordSuccessDialog(Context ctx, NextListener listener) {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(ctx).create();
        alertDialog.setTitle("");
        alertDialog.setMessage(ctx.getResources().getString(R.string.password_going_to_email_address));
        alertDialog.setButton(android.app.AlertDialog.BUTTON_NEUTRAL, ctx.getString(R.string.gotit),
                (dialog, which) -> {
                    dialog.dismiss();
                    listener.next();
                });
        alertDialog.show();
    }


    /**
     * Builds a non-cancelable AlertDialog from the no_internet_dialog layout showing message, so
     * only the OK button closes it. OK closes the dialog, clears isShowDialog and calls
     * listener.next.
     */
    public static void showDialogError(Context ctx, String title, String message, NextListener listener) {


        final View view = LayoutInflater.from(ctx).inflate(R.layout.no_internet_dialog, null);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ctx);
        builder.setCancelable(false);
        builder.setView(view);

        Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/Lato-Bold.ttf");

        TextView txt_tag = view.findViewById(R.id.textInputID);

        txt_tag.setTypeface(tf);
        Button okButton = view.findViewById(R.id.okButtonID);
        BounceView.addAnimTo(okButton);
        txt_tag.setText(message);

        final android.app.AlertDialog dialog = builder.create();
        // Transparent window background so only the inflated layout is drawn.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        BounceView.addAnimTo(dialog);

        dialog.show();

        okButton.setOnClickListener(view1 -> {
            dialog.dismiss();
            isShowDialog = false;
            listener.next();
        });
    }

    /**
     * Thin static wrapper that builds a BIDAddedFriendDialog and shows it at once.
     */
    public static void addedFriendDialog(Context ctx, String title, String subtitle, String buttonTitle, BIDAddedFriendDialog.NextListener listener) {
        new BIDAddedFriendDialog(ctx, title, subtitle, buttonTitle, listener).show();
    }

    /**
     * Shows the level-up layout in a full-screen translucent dialog, filling in the level name,
     * call time, friend limit and double-time limit of e.getLevel(). Tapping the scrollIndicatorUp
     * view closes it. The level-up sound plays when the dialog appears.
     */
    public static void showFullScreenDialog(Context ctx, BIDSoundManager soundManager, LevelupEvent e) {
        final Dialog fullDialog = new Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar);
        fullDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fullDialog.setContentView(R.layout.fragment_level_up);
        Window window = fullDialog.getWindow();
        // The window attributes are read here, changed below and written back with setAttributes;
        // changes to wlp do nothing until then.
        final WindowManager.LayoutParams wlp = window.getAttributes();
        fullDialog.findViewById(R.id.scrollIndicatorUp).setOnClickListener(v -> {
            fullDialog.dismiss();
        });

        Level level = e.getLevel();
        TextView leveltv = fullDialog.findViewById(R.id.level_number);
        leveltv.setText(ctx.getString(R.string.level_x_passed, level.getName()));

        TextView talkTimeTV = fullDialog.findViewById(R.id.level_talktime);
        String talkTimeText = ctx.getString(R.string.level_feature_talktime_text, level.getCallTime());
        talkTimeTV.setText(talkTimeText);

        TextView addfriendTV = fullDialog.findViewById(R.id.level_addfriend);
        String addFriendText = ctx.getString(R.string.level_feature_friends_text, level.getFriendLimit());
        addfriendTV.setText(addFriendText);

        TextView doubleTV = fullDialog.findViewById(R.id.level_doubletime);
        String doubleTV_text = ctx.getString(R.string.level_double_time_text, level.getDoubleLimit());
        doubleTV.setText(doubleTV_text);


        wlp.gravity = Gravity.CENTER;
        // Clears only the blur-behind bit and keeps every other flag already set on the window.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;

        window.setAttributes(wlp);
        // Setting the layout after setAttributes makes the dialog fill the whole screen both ways.
        fullDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The listener is set before show so the sound plays for this showing.
        fullDialog.setOnShowListener(dialog -> soundManager.playLevelUp(false));
        fullDialog.show();
    }

    /**
     * The method reference lets LogoutDialog call listener.next as its own callback.
     */
    public static void showLogoutDialog(Context ctx, NextListener listener) {
        new LogoutDialog(ctx, listener::next).show();
    }

    /**
     * Uses the context field, which must be the context the receiver was registered on; Android
     * throws IllegalArgumentException for a receiver that is not registered there, and that is
     * printed here instead of thrown.
     */
    public void unregisterReceiverForPurchase() {
        try {
            context.unregisterReceiver(purchaseReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // retries the last friend request once a purchase is broadcast
    private void registerReceiverForPurchase() {
        // Each call makes a new receiver and overwrites purchaseReceiver, so
        // unregisterReceiverForPurchase can only remove the latest one.
        purchaseReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                lastFriendRunnable.run();
            }
        };
        // Registered on the context field, the same one unregisterReceiverForPurchase uses.
        context.registerReceiver(purchaseReceiver, new IntentFilter(INTENT_PURCHASE));
    }

    /**
     * Turns the current dialog into the added-friend confirmation. Its button calls
     * listener.onAddFriendSuccess and then cancels the dialog, so the listener stored by
     * addFriendDialog is told first.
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

    /**
     * After dismissProgressDialog, isShowing is false, so the next call builds a fresh dialog with
     * the new context instead of reusing the old one.
     */
    protected void showProgressDialog(Context context) {
        // A new progress dialog is made with the context passed in unless one is still showing.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = createProgressDialog(context);
        }
        progressDialog.show();
    }

    /**
     * Leaves the field set; a later showProgressDialog sees it is not showing and replaces it.
     */
    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Not cancelable: back and outside taps do not close it, so the code that showed it must
     * dismiss it.
     */
    public Dialog createProgressDialog(Context context) {
        return createProgressDialog(context, false);
    }

    /**
     * Builds the spinner dialog in the transparent style with no title bar; it is only created,
     * and the caller must show it.
     */
    public Dialog createProgressDialog(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.TransparentProgressDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bid_progress_dialog);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * sendDeleteFriendRequest calls exactly one of these once the removeFriend request finishes.
     */
    public interface DeleteFriendListener {
        void onDeleteFriendFailed();

        void onDeleteFriendSuccess();
    }

    /**
     * onAddFriendCancelled comes from the cancel button of addFriendDialog, onAddFriendSuccess
     * from the button of the added-friend confirmation.
     */
    public interface AddFriendListener {
        void onAddFriendCancelled();

        void onAddFriendSuccess();
    }

    /**
     * Called by a dialog's button after that dialog has been closed.
     */
    public interface NextListener {
        void next();
    }

    /**
     * Inner, not static, so it reads the outer call and dialog fields and calls the outer show
     * methods. sendFriendRequest sets button and request right after construction and before run;
     * the purchase receiver can run it again later. A null button means progress is shown with the
     * full-screen spinner.
     */
    public class AddFriendRunnable implements Runnable {

        public BIDDialogButton button;
        public UserNicknameRequest request;
        User user;
        Context context;
        ApiRepository apiRepository;

        public AddFriendRunnable(ApiRepository apiRepository, User user, Context context) {
            this.apiRepository = apiRepository;
            this.user = user;
            this.context = context;
        }

        @Override
        public void run() {
            // On a rerun after purchase button is null, so progress uses the spinner dialog on the
            // runnable's own context.
            if (button == null) {
                showProgressDialog(context);
            }
            // call.callParseID comes from the outer call field set by addFriendDialog; it is read
            // at run time, so it is the latest one.
            apiRepository.addFriend(call.callParseID, request, new ResponseListener<FriendshipResponse>() {
                @Override
                public void onResponseSuccess(FriendshipResponse response) {
                    // The spinner stopped is the one run started: the button's in the dialog, or
                    // the full-screen one. A button means a direct send and is reported as a
                    // confirm; no button means a rerun and is reported through reportCancelAdd.
                    if (button != null) {
                        BIDReporter.INSTANCE.reportConfirmAdd();
                        dialog.hideProgress(button);
                    } else {
                        BIDReporter.INSTANCE.reportCancelAdd();
                        dismissProgressDialog();
                    }
                    // Reads the limits of the user captured when the runnable was built. If
                    // getAvailableFriendRequest() is 0 the limit notice replaces the confirmation
                    // even though this request succeeded; for 3 the added-friend dialog is shown.
                    if(user.getLimits().getAvailableFriendRequest() == 0) {
                        showNoLimitDialog(user);
                    } else {
                        showAddFriendSuccessDialog();
                    }
                    BIDAppReporter.getInstance().reportFriendAdded();
                }

                @Override
                public void loading(boolean visible) {

                }
                @Override
                public void onResponseFailed(int errorCode, Throwable errorMessage) {
                    // Stops the same spinner that run started, before any follow-up dialog
                    // appears.
                    if (button != null) {
                        dialog.hideProgress(button);
                    } else {
                        dismissProgressDialog();
                    }
                    // 207: no friend requests left
                    if (errorCode == 207) {
                        showNoLimitDialog(user);

                    } else {
                        // Any other failure shows the error's localized message as a warning in
                        // the current dialog, which stays open so the user can edit the username
                        // and send again.
                        dialog.showWarning(errorMessage.getLocalizedMessage());
                    }
                }
            });
        }
    }


}
