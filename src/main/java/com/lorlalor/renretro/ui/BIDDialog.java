/*
 * Builds a configurable full-screen dialog through a fluent Builder. Callers set a title, a
 * message, a header style, button specs and text fields, then call create() for a new dialog or
 * transform() to rework one already showing. The Builder methods only record ButtonBuilder and
 * EditTextBuilder entries. create and transform turn those entries into views, hide each section
 * left empty, and register each text field's EditText in the dialog's editTexts map by key. Button
 * views come from createButton, which picks styling by ButtonType and layout params by each
 * button's isVertical. showProgress, hideProgress, showWarning and hideWarning change a dialog
 * after it is built.
 */
package com.lorlalor.renretro.ui;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorlalor.renretro.R;

import java.util.ArrayList;
import java.util.HashMap;

public class BIDDialog extends Dialog {

    private RelativeLayout lytTitle;
    private BIDTextView txTitle;
    private LinearLayout lytEditFields;
    private LinearLayout lytButtons;
    private BIDTextView txMessage;
    private BIDTextView txWarning;
    private View blockView;
    private AppCompatImageView people;
    private AppCompatImageView cloud;
    private LinearLayout lytButtonsVertical;

    /**
     * Switches the given button into its progress state and shows blockView over the dialog to
     * swallow taps. It also makes the dialog non-cancelable, so neither the back key nor an
     * outside touch closes it. Pair it with hideProgress on the same button.
     */
    public void showProgress(BIDDialogButton warningButton) {
        warningButton.showPrgress();
        blockView.setVisibility(View.VISIBLE);
        setCancelable(false);
    }

    public void hideProgress(BIDDialogButton warningButton) {
        warningButton.hideProgress();
        // Reverses showProgress. setCancelable(true) turns cancelling back on regardless of the
        // dialog's earlier setting.
        blockView.setVisibility(View.GONE);
        setCancelable(true);
    }

    public void showWarning(String message) {
        // The warning stays visible until hideWarning is called. transform never touches
        // txWarning, so a warning survives an in-place update.
        txWarning.setText(message);
        txWarning.setVisibility(View.VISIBLE);
    }

    public void hideWarning() {
        txWarning.setVisibility(View.GONE);
    }

    /**
     * Filled by create and transform with one EditText per added field, keyed by the key passed to
     * addTextFieldHints, so callers read input by key. A repeated key keeps only the last field's
     * EditText.
     */
    public HashMap<String, EditText> editTexts = new HashMap<>();


    //Constructor only accessible from the builder
    private BIDDialog(Context context) {
        super(context);
        // requestWindowFeature must precede setContentView, and findViews must follow it, because
        // the views exist only once the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_renretro);
        findViews();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        final Window window = getWindow();
        // Starts from the window's current attributes, then forces full width, full height and
        // centred gravity, so the window covers the screen and the layout places its content
        // inside it.
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A transparent background keeps the full-screen window from painting anything beyond the
        // layout's own views.
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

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

        /* Block the user to press on any button */
        blockView.setOnClickListener(new View.OnClickListener() {
            // The empty handler still makes the view clickable and consumes each tap, so touches
            // on the visible overlay never reach the buttons beneath it.
            @Override
            public void onClick(View view) {

            }
        });
    }


    /**
     * Holds dialog settings until create or transform is called. The same builder can be applied
     * repeatedly, and because reset clears nothing, later add calls append to the buttons and
     * fields already recorded.
     */
    public static class Builder {

        private String title;
        private String message;
        private boolean isShowPeople = false;
        private boolean vertical = false;
        private final Context context;
        /**
         * Kept in insertion order, which is the order the buttons appear in their row or column.
         */
        private ArrayList<ButtonBuilder> buttonBuilders;
        private ArrayList<EditTextBuilder> textFieldHints;
        private ButtonBuilder destructiveButtonBuilder;


        /**
         * Holds the last dialog made by create; transform never assigns it.
         */
        private BIDDialog dialog;

        public Builder(Context context) {
            this.context = context;
            buttonBuilders = new ArrayList<ButtonBuilder>();
            textFieldHints = new ArrayList<EditTextBuilder>();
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
         * isVertical only picks this button's layout params; whether the button lands in the row
         * or the column depends on buttonVertical().
         */
        public Builder addRegularButton(String message, boolean isVertical, View.OnClickListener clickListener) {
            ButtonBuilder buttonBuilder = new ButtonBuilder(message, false, clickListener);
            buttonBuilder.isVertical = isVertical;
            buttonBuilders.add(buttonBuilder);
            return this;
        }

        public Builder addRegularButtonWithoutBorder(String message, boolean isVertical, View.OnClickListener clickListener) {

            // Typed BORDER, so createButton gives it the borderless style. isBorder is also set,
            // but createButton does not read it.
            ButtonBuilder buttonBuilder = new ButtonBuilder(message, false, clickListener);
            buttonBuilder.isBorder = true;
            buttonBuilder.buttonType = ButtonType.BORDER;
            buttonBuilder.isVertical = isVertical;
            buttonBuilders.add(buttonBuilder);
            return this;
        }

        /**
         * Typed COLOR, so createButton fills it with the given color.
         */
        public Builder addRegularButtonWithColor(String message, int color, boolean isVertical, View.OnClickListener clickListener) {

            ButtonBuilder buttonBuilder = new ButtonBuilder(message, false, clickListener);
            buttonBuilder.isBorder = true;
            buttonBuilder.buttonType = ButtonType.COLOR;
            buttonBuilder.isVertical = isVertical;
            buttonBuilder.color = color;
            buttonBuilders.add(buttonBuilder);
            return this;
        }

        public Builder addSubscriptionButton(String message, boolean isVertical,  View.OnClickListener clickListener) {

            // Typed SUBSCRIPTION, so createButton builds a BIDDialogButtonSubscription with weight
            // 3 and never applies the message text to it.
            ButtonBuilder buttonBuilder = new ButtonBuilder(message, false, clickListener);
            buttonBuilder.isSubscription = true;
            buttonBuilder.buttonType = ButtonType.SUBSCRIPTION;
            buttonBuilder.isVertical = isVertical;

            buttonBuilders.add(buttonBuilder);
            return this;
        }

        public Builder setDestructiveButton(String message, boolean isVertical, DestructiveListener destructiveListener) {
            // Stores a null click listener and keeps the DestructiveListener instead. The
            // DESTRUCTIVE case in createButton installs a handler that passes the tapped view to
            // that listener.
            ButtonBuilder buttonBuilder = new ButtonBuilder(message, true, null);
            buttonBuilder.destructiveListener = destructiveListener;
            buttonBuilder.buttonType = ButtonType.DESTRUCTIVE;
            buttonBuilder.isVertical = isVertical;
            buttonBuilders.add(buttonBuilder);
            return this;
        }

        /**
         * key is the lookup name in the dialog's editTexts map. textWatcher may be null, in which
         * case no listener is attached.
         */
        public Builder addTextFieldHints(String hint, String key, TextWatcher textWatcher) {
            EditTextBuilder editTextBuilder = new EditTextBuilder(hint, key, textWatcher);
            textFieldHints.add(editTextBuilder);
            return this;
        }

        public Builder showPeople(){
            this.isShowPeople = true;
            return this;
        }

        /**
         * Sends all buttons to lytButtonsVertical instead of the horizontal lytButtons; when it is
         * not called, lytButtonsVertical is hidden.
         */
        public Builder buttonVertical(){
            this.vertical = true;
            return this;
        }

        public BIDDialog create() {

            // Each call constructs a new BIDDialog and rebuilds every view from the recorded
            // settings. The dialog is returned without being shown, so the caller calls show().
            dialog = new BIDDialog(context);

            //set basic info
            if (title != null) {
                // A null title hides the whole title area, and a null message hides the message
                // view.
                dialog.txTitle.setText(title);
            } else {
                dialog.lytTitle.setVisibility(View.GONE);
            }
            if (message != null) {
                dialog.txMessage.setText(message);
            } else {
                dialog.txMessage.setVisibility(View.GONE);
            }

            if (isShowPeople){
                // The header takes its fixed height from dialog_header_size_with_people.
                // getDimension returns pixels as a float, which the int cast truncates; for
                // example, 180.75 becomes 180.
                RelativeLayout.LayoutParams lytParams = new RelativeLayout.LayoutParams(MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.dialog_header_size_with_people));
                dialog.lytTitle.setLayoutParams(lytParams);
                dialog.people.setVisibility(View.VISIBLE);

            } else {
                // Without people, the header wraps its content and the cloud image is anchored
                // below the title text by a BELOW rule.
                RelativeLayout.LayoutParams lytParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                dialog.lytTitle.setLayoutParams(lytParams);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialog.cloud.getLayoutParams();
                layoutParams.addRule(RelativeLayout.BELOW, dialog.txTitle.getId());
                dialog.cloud.setLayoutParams(layoutParams);
            }

            //init buttons
            if (vertical){
                // Only one button container is used. The other is hidden, and the used one is
                // hidden as well when no buttons were added.
                dialog.lytButtons.setVisibility(View.GONE);
                if (buttonBuilders.size() > 0) {
                    for (ButtonBuilder bb : buttonBuilders) {
                        dialog.lytButtonsVertical.addView(createButton(bb, dialog, bb.buttonType));
                    }
                } else {
                    dialog.lytButtonsVertical.setVisibility(View.GONE);
                }
            } else {
                dialog.lytButtonsVertical.setVisibility(View.GONE);
                if (buttonBuilders.size() > 0) {
                    for (ButtonBuilder bb : buttonBuilders) {
                        dialog.lytButtons.addView(createButton(bb, dialog, bb.buttonType));
                    }
                } else {
                    dialog.lytButtons.setVisibility(View.GONE);
                }
            }

            // Each field is added to lytEditFields in order, and its inner EditText is stored
            // under its key. With a repeated key, both fields stay on screen, but the map keeps
            // only the later one.
            if (textFieldHints.size() > 0) {
                for (int i = 0; i < textFieldHints.size(); i++) {
                    BIDDialogEditText editText = (BIDDialogEditText) createEdittext(textFieldHints.get(i));
                    dialog.lytEditFields.addView(editText);
                    dialog.editTexts.put(textFieldHints.get(i).key, editText.edittext);
                }
            } else {
                dialog.lytEditFields.setVisibility(View.GONE);
            }
            return dialog;
        }

        /**
         * Builds and returns the view for the EditText entities.
         *
         * @param editTextBuilder - The hint and text watcher for the EditText.
         * @return - The configured View of the EditText.
         */
        private View createEdittext(EditTextBuilder editTextBuilder) {
            // Each EditText is wrapped in a BIDDialogEditText that spans the parent's width. The
            // hint and the watcher go to the inner edittext, not to the wrapper.
            BIDDialogEditText editTextCustom = new BIDDialogEditText(context);
            editTextCustom.edittext.setHint(editTextBuilder.hint);
            editTextCustom.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            if (editTextBuilder.textWatcher != null) {
                editTextCustom.edittext.addTextChangedListener(editTextBuilder.textWatcher);
            }
            return editTextCustom;
        }

        /**
         * Picks the view class from isSubscription and the style from isDestructive, always with
         * horizontal params (width 0, full height). create and transform call the three-argument
         * overload instead.
         */
        private View createButton(ButtonBuilder buttonBuilder, Dialog dialog) {
            if (!buttonBuilder.isSubscription) {
                BIDDialogButton bidDialogButton = new BIDDialogButton(context);
                bidDialogButton.txButton.setText(buttonBuilder.message);
                bidDialogButton.setOnClickListener(buttonBuilder.clickListener);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 2;
                bidDialogButton.setLayoutParams(params);

                if (buttonBuilder.isDestructive) {
                    bidDialogButton.setOnClickListener(v -> buttonBuilder.destructiveListener.onDestructiveButtonClicked(v));
                    bidDialogButton.setDestructiveStyle();
                } else {
                    bidDialogButton.setRegularButtonStyle();
                }
                return bidDialogButton;
            }

            BIDDialogButtonSubscription bidDialogButton = new BIDDialogButtonSubscription(context);
            bidDialogButton.setOnClickListener(buttonBuilder.clickListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 3;
            bidDialogButton.setLayoutParams(params);
            bidDialogButton.setRegularButtonStyle();
            bidDialogButton.setVisibility(View.VISIBLE);
            return bidDialogButton;
        }

        private View createButton(ButtonBuilder buttonBuilder, Dialog dialog, ButtonType type) {

            // The switch chooses view class, style and click handling by type. REGULAR has no case
            // and continues to the code after the switch.
            switch (type) {
                case SUBSCRIPTION:
                    BIDDialogButtonSubscription bidDialogButtonSubscription = new BIDDialogButtonSubscription(context);
                    bidDialogButtonSubscription.setOnClickListener(buttonBuilder.clickListener);
                    LinearLayout.LayoutParams paramsSubscription;
                    // A horizontal row divides its width by weight, so width is 0 and height fills
                    // the row. A vertical column does the reverse, with height 0 so the weights
                    // divide its height.
                    if (!buttonBuilder.isVertical)
                         paramsSubscription = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    else
                        paramsSubscription = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);

                    // Subscription buttons get weight 3 against 2 for every other type. In a row
                    // with one regular and one subscription button, the width splits 2:3, that is
                    // 40% and 60%.
                    paramsSubscription.weight = 3;
                    bidDialogButtonSubscription.setLayoutParams(paramsSubscription);
                    bidDialogButtonSubscription.setRegularButtonStyle();
                    bidDialogButtonSubscription.setVisibility(View.VISIBLE);
                    return bidDialogButtonSubscription;
                case DESTRUCTIVE:
                    BIDDialogButton bidDialogButton = new BIDDialogButton(context);
                    bidDialogButton.txButton.setText(buttonBuilder.message);
                    // For a button made by setDestructiveButton, clickListener is null at this
                    // point, and the block below replaces it with a handler that forwards to
                    // destructiveListener.
                    bidDialogButton.setOnClickListener(buttonBuilder.clickListener);
                    LinearLayout.LayoutParams paramsDestructive;
                    if (!buttonBuilder.isVertical)
                        paramsDestructive = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    else
                        paramsDestructive = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                    paramsDestructive.weight = 2;
                    bidDialogButton.setLayoutParams(paramsDestructive);

                    if (buttonBuilder.isDestructive) {
                        bidDialogButton.setOnClickListener(v -> buttonBuilder.destructiveListener.onDestructiveButtonClicked(v));
                        bidDialogButton.setDestructiveStyle();
                    }
                    return bidDialogButton;
                case BORDER:
                    BIDDialogButton bidDialogButtonBorder = new BIDDialogButton(context);
                    bidDialogButtonBorder.txButton.setText(buttonBuilder.message);
                    bidDialogButtonBorder.setOnClickListener(buttonBuilder.clickListener);
                    LinearLayout.LayoutParams paramsBorder;
                    if (!buttonBuilder.isVertical)
                        paramsBorder = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    else
                        paramsBorder = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);

                    paramsBorder.weight = 2;
                    bidDialogButtonBorder.setLayoutParams(paramsBorder);

                    // BORDER buttons get the borderless style and ignore color.
                    bidDialogButtonBorder.setBorderlessButtonStyle();

                    return bidDialogButtonBorder;
                case COLOR:

                    BIDDialogButton bidDialogButtonColor = new BIDDialogButton(context);
                    bidDialogButtonColor.txButton.setText(buttonBuilder.message);
                    bidDialogButtonColor.setOnClickListener(buttonBuilder.clickListener);
                    // The color is stored on the button first and then read back through getColor
                    // for the style call.
                    bidDialogButtonColor.setColor(buttonBuilder.color);

                    LinearLayout.LayoutParams paramsColor;

                    if (!buttonBuilder.isVertical)
                        paramsColor = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    else
                        paramsColor = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);

                    paramsColor.weight = 2;
                    bidDialogButtonColor.setLayoutParams(paramsColor);
                    bidDialogButtonColor.setRegularButtonStyleWithColor(bidDialogButtonColor.getColor());

                    return bidDialogButtonColor;

            }

            // Reached for REGULAR, the type the ButtonBuilder constructor assigns by default. It
            // builds the same horizontal or vertical button with the standard regular style.
            BIDDialogButton bidDialogButtonMain = new BIDDialogButton(context);
            bidDialogButtonMain.txButton.setText(buttonBuilder.message);
            bidDialogButtonMain.setOnClickListener(buttonBuilder.clickListener);

            LinearLayout.LayoutParams paramsMain;

            if (!buttonBuilder.isVertical)
                paramsMain = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            else
                paramsMain = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);

            paramsMain.weight = 2;
            bidDialogButtonMain.setLayoutParams(paramsMain);

            bidDialogButtonMain.setRegularButtonStyle();

            return bidDialogButtonMain;

        }

        //this allows for updating a dialog instance instead of having to rebuild it
        public BIDDialog transform(BIDDialog dialog) {
            // When the given dialog is not showing, the builder creates and shows a new one and
            // returns it, leaving the passed dialog as it was. Callers should therefore keep the
            // returned reference.
            if (!dialog.isShowing()) {
                BIDDialog newDialog = create();
                newDialog.show();
                return newDialog;
            }

            //set basic info
            if (title != null) {
                // Unlike create, each section with content is set back to VISIBLE, because an
                // earlier build may have hidden it.
                dialog.txTitle.setText(title);
                dialog.lytTitle.setVisibility(View.VISIBLE);
            } else {
                dialog.lytTitle.setVisibility(View.GONE);
            }
            if (message != null) {
                dialog.txMessage.setText(message);
                dialog.txMessage.setVisibility(View.VISIBLE);
            } else {
                dialog.txMessage.setVisibility(View.GONE);
            }

            // The cloud's params are edited in place and set back once. Showing people removes the
            // BELOW rule that the plain header adds, so repeated transforms can switch between the
            // two header styles.
            RelativeLayout.LayoutParams cloudParams = (RelativeLayout.LayoutParams) dialog.cloud.getLayoutParams();
            if (isShowPeople) {
                dialog.lytTitle.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.dialog_header_size_with_people)));
                dialog.people.setVisibility(View.VISIBLE);
                cloudParams.removeRule(RelativeLayout.BELOW);
            } else {
                dialog.lytTitle.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
                dialog.people.setVisibility(View.GONE);
                cloudParams.addRule(RelativeLayout.BELOW, dialog.txTitle.getId());
            }
            dialog.cloud.setLayoutParams(cloudParams);

            // Old fields, map entries and the buttons in both containers are removed before
            // rebuilding, so nothing from the previous setup remains. EditTexts must be fetched
            // from editTexts again afterwards.
            dialog.lytEditFields.removeAllViews();
            dialog.editTexts.clear();
            dialog.lytButtons.removeAllViews();
            dialog.lytButtonsVertical.removeAllViews();
            // Picks the active container by the builder's vertical flag and hides the other one,
            // the same choice create makes.
            LinearLayout buttonRow = vertical ? dialog.lytButtonsVertical : dialog.lytButtons;
            (vertical ? dialog.lytButtons : dialog.lytButtonsVertical).setVisibility(View.GONE);
            //init buttons
            if(buttonBuilders.size() > 0) {
                buttonRow.setVisibility(View.VISIBLE);
                for(ButtonBuilder bb : buttonBuilders) {
                    buttonRow.addView(createButton(bb, dialog, bb.buttonType));
                }
            } else {
                buttonRow.setVisibility(View.GONE);
            }

            if(textFieldHints.size() > 0) {
                dialog.lytEditFields.setVisibility(View.VISIBLE);
                for(int i = 0; i < textFieldHints.size(); i++) {
                    BIDDialogEditText editText = (BIDDialogEditText) createEdittext(textFieldHints.get(i));
                    dialog.lytEditFields.addView(editText);
                    dialog.editTexts.put(textFieldHints.get(i).key, editText.edittext);
                }
            } else {
                dialog.lytEditFields.setVisibility(View.GONE);
            }
            return dialog;
        }

        /**
         * Returns this builder without clearing any stored title, message, buttons, fields or
         * flags.
         */
        public Builder reset() {
            return this;
        }
    }

    /**
     * Receives the tapped button view when a destructive button is pressed.
     */
    public interface DestructiveListener {
        void onDestructiveButtonClicked(View v);
    }

    /**
     * Plain data for one button. The Builder's add methods fill its public fields after
     * construction, and createButton reads them.
     */
    public static class ButtonBuilder {
        public boolean isDestructive;
        public View.OnClickListener clickListener;
        public DestructiveListener destructiveListener;
        public String message;
        public ButtonType buttonType;
        public boolean isSubscription;
        public boolean isBorder = false;
        public boolean isVertical = false;
        public int color;

        public ButtonBuilder(String message, boolean isDestructive, View.OnClickListener clickListener) {
            // Every button starts as REGULAR, and the Builder's add methods overwrite the type for
            // the other kinds.
            this.buttonType = ButtonType.REGULAR;
            this.message = message;
            this.isDestructive = isDestructive;
            this.clickListener = clickListener;
        }
    }

    /**
     * Plain data for one text field: its hint, its map key and an optional watcher, read by
     * createEdittext and by create and transform.
     */
    public static class EditTextBuilder {
        public String hint;
        public String key;
        public TextWatcher textWatcher;

        public EditTextBuilder(String hint, String key, TextWatcher textWatcher) {
            this.hint = hint;
            this.key = key;
            this.textWatcher = textWatcher;
        }
    }

    /**
     * createButton has cases for SUBSCRIPTION, DESTRUCTIVE, BORDER and COLOR, and handles REGULAR
     * after its switch.
     */
    public enum ButtonType {
        SUBSCRIPTION, DESTRUCTIVE, BORDER, REGULAR, COLOR
    }
}
