/*
 * Builds a full-screen, transparent-backed dialog with an optional header, message, warning line,
 * text fields and buttons. Callers chain calls on a Builder, which only records settings. create
 * then inflates the dialog through the private constructor and turns each recorded ButtonBuilder
 * and EditTextBuilder into a view, while transform applies the same settings to a dialog already
 * on screen. Text fields are read back by key through the editTexts map. showProgress and
 * hideProgress work as a pair: hideProgress undoes exactly what showProgress sets on the overlay,
 * the button and cancelability.
 */
package com.elratec.renretro.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.elratec.renretro.R;

import java.util.ArrayList;
import java.util.HashMap;

public class BIDDialog extends Dialog {
    private BIDTextView txTitle, txMessage, txWarning;

    /**
     * Two button containers. create and transform fill one and hide the other: lytButtonsVertical
     * when buttonVertical() was called, lytButtons otherwise.
     */
    private LinearLayout lytEditFields, lytButtons, lytButtonsVertical;

    private AppCompatImageView people, cloud;

    private RelativeLayout lytTitle;

    /**
     * Made visible only between showProgress and hideProgress.
     */
    private View blockView;

    /**
     * Text fields added by the Builder, keyed by EditTextBuilder.key. A duplicate key keeps only
     * the last field in the map, though every field stays in the layout. transform clears and
     * refills this map, so references taken earlier no longer match what is shown.
     */
    public HashMap<String, EditText> editTexts = new HashMap<>();

    /**
     * Caches the child views of dialog_renretro, so it depends on setContentView having inflated
     * that layout first, as the constructor does.
     */
    private void findViews() {
        lytTitle = (RelativeLayout) findViewById(R.id.lytTitle);
        txTitle = (BIDTextView) findViewById(R.id.txTitle);
        lytEditFields = (LinearLayout) findViewById(R.id.lytEditFields);
        lytButtons = (LinearLayout) findViewById(R.id.lytButtons);
        txMessage = (BIDTextView) findViewById(R.id.txMessage);
        txWarning = (BIDTextView) findViewById(R.id.txWarning);
        blockView = findViewById(R.id.blockView);
        people = (AppCompatImageView) findViewById(R.id.img_people);
        cloud = (AppCompatImageView) findViewById(R.id.ic_icon_cloud_sv);
        lytButtonsVertical = (LinearLayout) findViewById(R.id.lytButtonsVertical);

        // Swallow touches while the blocking overlay is shown
        blockView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                });
    }

    /**
     * Puts the dialog into a busy state for the given button: the button hides its inner
     * container, the overlay takes the clicks, and setCancelable(false) stops the back key from
     * cancelling the dialog. Undo it with hideProgress on the same button.
     */
    public void showProgress(BIDDialogButton btn) {
        btn.showPrgress();
        blockView.setVisibility(View.VISIBLE);
        setCancelable(false);
    }

    /**
     * Reverses showProgress and sets cancelable to true whatever it was before showProgress ran.
     */
    public void hideProgress(BIDDialogButton btn) {
        btn.hideProgress();
        blockView.setVisibility(View.GONE);
        setCancelable(true);
    }

    /**
     * hideWarning only hides this line, so the text stays until the next showWarning.
     */
    public void showWarning(String warning) {
        txWarning.setText(warning);
        txWarning.setVisibility(View.VISIBLE);
    }

    public void hideWarning() {
        txWarning.setVisibility(View.GONE);
    }

    /**
     * Private, so dialogs are built only through Builder. The order of steps matters: the no-title
     * feature must be requested before setContentView, and findViews needs the inflated content.
     */
    private BIDDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_renretro);

        findViews();

        // Copies the current window attributes and overrides only size and gravity, so the other
        // attributes the theme set are kept.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        // This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // The transparent window background means only what the layout itself draws is visible,
        // not the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Selects the branch of the three-argument createButton that builds and styles a button. Each
     * Builder add or set method assigns one type.
     */
    public enum ButtonType{
        SUBSCRIPTION,
        DESTRUCTIVE,
        BORDER,
        REGULAR,
        COLOR
    }

    /**
     * Plain record of one button's settings, filled by the Builder and read when buttons are
     * created. The view that gets built depends on buttonType; isBorder and isSubscription are set
     * alongside it.
     */
    public static class ButtonBuilder {
        public String message;
        public View.OnClickListener clickListener;
        public boolean isDestructive, isSubscription;
        public boolean isBorder = false;
        public boolean isVertical = false;
        public ButtonType buttonType = ButtonType.REGULAR;
        /**
         * Called instead of clickListener for destructive buttons; setDestructiveButton leaves
         * clickListener null.
         */
        public DestructiveListener destructiveListener;
        /**
         * A color int, read only by COLOR buttons.
         */
        public int color;


        public ButtonBuilder(
                String message, boolean isDestructive,  View.OnClickListener clickListener) {
            this.message = message;
            this.isDestructive = isDestructive;
            this.clickListener = clickListener;
        }
    }

    /**
     * Settings for one text field: its hint, the key it is stored under in editTexts, and an
     * optional watcher, where null means none is attached.
     */
    public static class EditTextBuilder {
        public String hint, key;
        public TextWatcher textWatcher;

        public EditTextBuilder(String hint, String key, TextWatcher textWatcher) {
            this.hint = hint;
            this.key = key;
            this.textWatcher = textWatcher;
        }
    }

    /**
     * Receives the clicked button view when a destructive button is tapped.
     */
    public interface DestructiveListener{
        public void onDestructiveButtonClicked(View view);
    }

    /**
     * Collects settings through chained calls; nothing is inflated until create or transform.
     * Buttons and fields appear in the order they were added. These lists are never cleared, so a
     * second create on the same Builder yields the same content again.
     */
    public static class Builder {
        private final Context context;

        private String title, message;

        private ArrayList<ButtonBuilder> buttonBuilders;
        private ButtonBuilder destructiveButtonBuilder;
        private ArrayList<EditTextBuilder> textFieldHints;
        /**
         * Holds the last dialog returned by create; each call replaces it.
         */
        private BIDDialog dialog;
        private boolean isShowPeople = false;
        /**
         * Chooses the button container. Each button's own isVertical flag separately decides
         * whether its weight applies to width or to height.
         */
        private boolean vertical = false;

        public Builder(Context context) {
            this.context = context;
            buttonBuilders = new ArrayList<>();
            textFieldHints = new ArrayList<>();
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Adds a REGULAR button. vertical sets only that button's layout axis, not the container
         * that holds it (see buttonVertical).
         */
        public Builder addRegularButton(
                String text, boolean vertical, View.OnClickListener listener) {
            ButtonBuilder btnBuilder = new ButtonBuilder(text, false, listener);
            btnBuilder.isVertical = vertical;
            buttonBuilders.add(btnBuilder);
            return this;
        }

        /**
         * Type BORDER goes through setBorderlessButtonStyle: a rounded shape with no fill color
         * set and black text.
         */
        public Builder addRegularButtonWithoutBorder(
                String text, boolean vertical, View.OnClickListener listener) {
            ButtonBuilder btnBuilder = new ButtonBuilder(text, false, listener);
            btnBuilder.isBorder = true;
            btnBuilder.buttonType = ButtonType.BORDER;
            btnBuilder.isVertical = vertical;
            buttonBuilders.add(btnBuilder);
            return this;
        }

        /**
         * Type COLOR fills the button with the given color int instead of the regular color
         * resource.
         */
        public Builder addRegularButtonWithColor(
                String text, int color, boolean vertical, View.OnClickListener listener) {
            ButtonBuilder btnBuilder = new ButtonBuilder(text, false, listener);
            btnBuilder.isBorder = true;
            btnBuilder.buttonType = ButtonType.COLOR;
            btnBuilder.isVertical = vertical;
            btnBuilder.color = color;
            buttonBuilders.add(btnBuilder);
            return this;
        }

        /**
         * Type SUBSCRIPTION builds a BIDDialogButtonSubscription, which gets weight 3 instead of
         * the 2 that other buttons get.
         */
        public Builder addSubscriptionButton(
                String text, boolean vertical, View.OnClickListener listener) {
            ButtonBuilder btnBuilder = new ButtonBuilder(text, false, listener);
            btnBuilder.isSubscription = true;
            btnBuilder.buttonType = ButtonType.SUBSCRIPTION;
            btnBuilder.isVertical = vertical;
            buttonBuilders.add(btnBuilder);
            return this;
        }

        /**
         * Appends rather than replaces, so each call adds one more destructive button. The click
         * listener passed here is null; clicks go to the DestructiveListener instead.
         */
        public Builder setDestructiveButton(
                String text, boolean vertical, DestructiveListener listener) {
            ButtonBuilder btnBuilder = new ButtonBuilder(text, true, null);
            btnBuilder.destructiveListener = listener;
            btnBuilder.buttonType = ButtonType.DESTRUCTIVE;
            btnBuilder.isVertical = vertical;
            buttonBuilders.add(btnBuilder);
            return this;
        }

        /**
         * key is how the caller later finds this field in dialog.editTexts.
         */
        public Builder addTextFieldHints(String hint, String key, TextWatcher textWatcher) {
            EditTextBuilder editTextBuilder = new EditTextBuilder(hint, key, textWatcher);
            textFieldHints.add(editTextBuilder);
            return this;
        }

        /**
         * Switches the header to the taller layout that shows the people image; see create and
         * transform.
         */
        public Builder showPeople() {
            isShowPeople = true;
            return this;
        }
        /**
         * Sends all buttons to lytButtonsVertical instead of lytButtons.
         */
        public Builder buttonVertical() {
           vertical = true;
            return this;
        }

        /**
         * Builds a fresh dialog from the recorded settings without showing it; the caller calls
         * show(). Each part is either filled or set to GONE, so an unset title, message, button
         * list or field list takes no space.
         */
        public BIDDialog create() {
            dialog = new BIDDialog(context);
            // Configure alert title
            if (title != null) {
                dialog.txTitle.setText(title);
            } else {
                dialog.lytTitle.setVisibility(View.GONE);
            }

            // Configure alert message
            if (message != null) {
                dialog.txMessage.setText(message);
            } else {
                dialog.txMessage.setVisibility(View.GONE);
            }

            // With people, the header gets the fixed height dialog_header_size_with_people.
            // Otherwise the header wraps its content and the cloud image is anchored below the
            // title text.
            if (isShowPeople) {
                dialog.lytTitle.setLayoutParams(
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                (int) context.getResources().getDimension(R.dimen.dialog_header_size_with_people)));
                dialog.people.setVisibility(View.VISIBLE);

            } else {
                dialog.lytTitle.setLayoutParams(
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                // Reads and changes the cloud's existing params, which keeps its other rules. The
                // cast needs the cloud's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) dialog.cloud.getLayoutParams();

                lp.addRule(RelativeLayout.BELOW, dialog.txTitle.getId());
                dialog.cloud.setLayoutParams(lp);
            }

            // Configure buttons
           if (this.vertical ==true){
               // The builder flag picks one container and hides the other. An empty list hides the
               // chosen one too, so with no buttons neither container shows.
               dialog.lytButtons.setVisibility(View.GONE);
           if (buttonBuilders.size() > 0) {
               for (final ButtonBuilder b : buttonBuilders) {
                   dialog.lytButtonsVertical.addView(createButton(b, dialog, b.buttonType));
               }
           } else {
               dialog.lytButtonsVertical.setVisibility(View.GONE);
           }}else {
               dialog.lytButtonsVertical.setVisibility(View.GONE);
               if (buttonBuilders.size() > 0) {
                   for (final ButtonBuilder b : buttonBuilders) {
                       dialog.lytButtons.addView(createButton(b, dialog, b.buttonType));
                   }
               } else {
                   dialog.lytButtons.setVisibility(View.GONE);
               }
           }

            // Configure edittext
            if (textFieldHints.size() > 0) {
                // Each field is added to the layout and registered under its key. For example,
                // fields keyed "user" then "pass" make editTexts.get("pass") return the second
                // EditText.
                for (int i = 0; i < textFieldHints.size(); i++) {
                    BIDDialogEditText bidDialogEditText =
                            (BIDDialogEditText) createEdittext(textFieldHints.get(i));
                    dialog.lytEditFields.addView(bidDialogEditText);
                    dialog.editTexts.put(textFieldHints.get(i).key, bidDialogEditText.edittext);
                }
            } else {
                dialog.lytEditFields.setVisibility(View.GONE);
            }

            return dialog;
        }

        /**
         * Builds one full-width text field with its hint set, and attaches the watcher only when
         * one was given.
         */
        private View createEdittext(EditTextBuilder editTextBuilder) {
            BIDDialogEditText bidDialogEditText = new BIDDialogEditText(context);

            bidDialogEditText.edittext.setHint(editTextBuilder.hint);

            bidDialogEditText.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            if (editTextBuilder.textWatcher != null) {
                bidDialogEditText.edittext.addTextChangedListener(editTextBuilder.textWatcher);
            }
            return bidDialogEditText;
        }

        private View createButton(final ButtonBuilder b, Dialog dialog) {

            if (b.isSubscription) {

                BIDDialogButtonSubscription bidDialogButtonSubscription =
                        new BIDDialogButtonSubscription(context);


                bidDialogButtonSubscription.setOnClickListener(
                        b.clickListener);

                LinearLayout.LayoutParams params;

                params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                params.weight = 3f;

                bidDialogButtonSubscription.setLayoutParams(params);
                bidDialogButtonSubscription.setRegularButtonStyle();
                bidDialogButtonSubscription.setVisibility(View.VISIBLE);

                return bidDialogButtonSubscription;
            } else {
                BIDDialogButton bidDialogButton = new BIDDialogButton(context);

                bidDialogButton.txButton.setText(b.message);

                bidDialogButton.setOnClickListener(b.clickListener);

                LinearLayout.LayoutParams params;

                params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);

                params.weight = 2f;

                bidDialogButton.setLayoutParams(params);
                if (b.isDestructive) {
                    bidDialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            b.destructiveListener.onDestructiveButtonClicked(v);
                        }
                    });
                    bidDialogButton.setDestructiveStyle();
                } else {
                    bidDialogButton.setRegularButtonStyle();
                }

                return bidDialogButton;
            }
        }

        /**
         * Builds one button view by type. Each branch sets the label and click listener, then the
         * layout params: width 0 with a weight when the button is not vertical, height 0 with a
         * weight when it is, so the containing LinearLayout shares the free space by weight. For
         * example, a SUBSCRIPTION button (weight 3) beside a REGULAR one (weight 2) gets 3/5 of
         * the space and the other gets 2/5.
         */
        private View createButton(final ButtonBuilder b, Dialog dialog,  ButtonType buttonType) {

            switch (buttonType){
                case DESTRUCTIVE:
                    BIDDialogButton bidDialogButton = new BIDDialogButton(context);

                    bidDialogButton.txButton.setText(b.message);

                    // For builders from setDestructiveButton this listener is null, and it is
                    // replaced just below.
                    bidDialogButton.setOnClickListener(b.clickListener);

                    LinearLayout.LayoutParams params;

                    if (b.isVertical !=true){
                        params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    }else {
                        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0);
                    }

                    params.weight = 2f;

                    bidDialogButton.setLayoutParams(params);
                    // Only when isDestructive is set do clicks go to destructiveListener and the
                    // destructive color apply. Otherwise the button keeps clickListener and gets
                    // no background style.
                    if (b.isDestructive) {
                        bidDialogButton.setOnClickListener(view -> b.destructiveListener.onDestructiveButtonClicked(view));
                        bidDialogButton.setDestructiveStyle();
                    }

                    return bidDialogButton;
                case SUBSCRIPTION:
                    BIDDialogButtonSubscription bidDialogButtonSubscription =
                            new BIDDialogButtonSubscription(context);

                    bidDialogButtonSubscription.setOnClickListener(
                            b.clickListener);

                    LinearLayout.LayoutParams params2;

              if (b.isVertical !=true){
                  params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
              }else {
                  params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0);
              }

                    // Weight 3 against 2 for the other types makes a subscription button take a
                    // larger share along the container's axis.
                    params2.weight = 3f;

                    bidDialogButtonSubscription.setLayoutParams(params2);
                    bidDialogButtonSubscription.setRegularButtonStyle();
                    bidDialogButtonSubscription.setVisibility(View.VISIBLE);

                    return bidDialogButtonSubscription;
                case REGULAR:
                        // bidDialogButton and params2 were declared in earlier case labels and are
                        // reused here, because all cases share the switch's scope. Each case
                        // assigns them before use, so moving those declarations or reordering the
                        // cases can stop the code compiling.
                        bidDialogButton = new BIDDialogButton(context);

                        bidDialogButton.txButton.setText(b.message);

                        bidDialogButton.setOnClickListener(b.clickListener);

                        if (b.isVertical !=true){
                            params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                        }else {
                            params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0);
                        }

                        params2.weight = 2f;

                        bidDialogButton.setLayoutParams(params2);

                        bidDialogButton.setRegularButtonStyle();

                    return bidDialogButton;
                case BORDER:
                    bidDialogButton = new BIDDialogButton(context);

                    bidDialogButton.txButton.setText(b.message);

                    bidDialogButton.setOnClickListener(b.clickListener);

                    if (b.isVertical !=true){
                        params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    }else {
                        params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0);
                    }

                    params2.weight = 2f;

                    bidDialogButton.setLayoutParams(params2);

                        // No fill color is set, so only the rounded shape and black text mark this
                        // style.
                        bidDialogButton.setBorderlessButtonStyle();

                    return bidDialogButton;
                case COLOR:
                    bidDialogButton = new BIDDialogButton(context);

                    bidDialogButton.txButton.setText(b.message);

                    bidDialogButton.setOnClickListener(b.clickListener);
                    // The color is stored on the view and read straight back to paint the
                    // background.
                    bidDialogButton.setColor(b.color);

                    if (b.isVertical !=true){
                        params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    }else {
                        params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0);
                    }

                    params2.weight = 2f;

                    bidDialogButton.setLayoutParams(params2);

                    bidDialogButton.setRegularButtonStyleWithColor(bidDialogButton.getColor());

                    return bidDialogButton;
                default:
                    break;

            }
            BIDDialogButton bidDialogButton = new BIDDialogButton(context);

            bidDialogButton.txButton.setText(b.message);

            bidDialogButton.setOnClickListener(b.clickListener);

            LinearLayout.LayoutParams params2;

            if (b.isVertical !=true){
                params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            }else {
                params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0);
            }

            params2.weight = 2f;

            bidDialogButton.setLayoutParams(params2);

                bidDialogButton.setRegularButtonStyle();

            return bidDialogButton;
        }

        /**
         * Updates a dialog that is already on screen, in place. If the dialog is not showing, a
         * new one is created and shown, and the passed dialog is left untouched. A null title or
         * message hides that part. The header and button row follow this builder, as in create.
         */
        public BIDDialog transform(BIDDialog dialog) {
            // This check decides between editing the dialog in place and building a new one. The
            // caller must use the returned dialog, since it may not be the one passed in.
            if (!dialog.isShowing()) {
                BIDDialog newDialog = create();
                newDialog.show();
                return newDialog;
            }

            // Configure alert title
            if (title != null) {
                // Unlike create, each branch sets visibility back to VISIBLE, since an earlier
                // pass may have hidden these parts.
                dialog.txTitle.setText(title);
                dialog.lytTitle.setVisibility(View.VISIBLE);
            } else {
                dialog.lytTitle.setVisibility(View.GONE);
            }

            // Configure alert message
            if (message != null) {
                dialog.txMessage.setText(message);
                dialog.txMessage.setVisibility(View.VISIBLE);
            } else {
                dialog.txMessage.setVisibility(View.GONE);
            }

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) dialog.cloud.getLayoutParams();
            if (isShowPeople) {
                dialog.lytTitle.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        (int) context.getResources().getDimension(R.dimen.dialog_header_size_with_people)));
                dialog.people.setVisibility(View.VISIBLE);
                // The people header drops the below-title rule that an earlier non-people pass may
                // have added; the other branch adds that rule and hides the people image.
                lp.removeRule(RelativeLayout.BELOW);
            } else {
                dialog.lytTitle.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                dialog.people.setVisibility(View.GONE);
                lp.addRule(RelativeLayout.BELOW, dialog.txTitle.getId());
            }
            dialog.cloud.setLayoutParams(lp);

            // Old fields and their map entries are dropped before refilling, so repeated
            // transforms do not pile up fields. EditText references a caller took earlier are no
            // longer in the dialog.
            dialog.lytEditFields.removeAllViews();
            dialog.editTexts.clear();

            // Configure buttons
            dialog.lytButtons.removeAllViews();
            // Both containers are emptied, so switching between the two containers across calls
            // leaves no stale buttons behind.
            dialog.lytButtonsVertical.removeAllViews();
            LinearLayout buttonRow = vertical ? dialog.lytButtonsVertical : dialog.lytButtons;
            (vertical ? dialog.lytButtons : dialog.lytButtonsVertical).setVisibility(View.GONE);
            if (buttonBuilders.size() > 0) {
                buttonRow.setVisibility(View.VISIBLE);
                for (final ButtonBuilder b : buttonBuilders) {
                    buttonRow.addView(createButton(b, dialog, b.buttonType));
                }
            } else {
                buttonRow.setVisibility(View.GONE);
            }

            // Configure edittext
            if (textFieldHints.size() > 0) {
                dialog.lytEditFields.setVisibility(View.VISIBLE);
                for (int i = 0; i < textFieldHints.size(); i++) {
                    BIDDialogEditText bidDialogEditText =
                            (BIDDialogEditText) createEdittext(textFieldHints.get(i));
                    dialog.lytEditFields.addView(bidDialogEditText);
                    dialog.editTexts.put(textFieldHints.get(i).key, bidDialogEditText.edittext);
                }
            } else {
                dialog.lytEditFields.setVisibility(View.GONE);
            }

            // The blocking overlay, cancelable state and warning line stay as they were; call
            // hideProgress or hideWarning separately where needed.
            return dialog;
        }

        public Builder reset() {
            return this;
        }
    }
}
