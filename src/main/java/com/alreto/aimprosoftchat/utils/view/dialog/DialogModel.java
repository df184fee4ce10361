/*
 * Holds a fixed description of an alert dialog: title, message, icon, two optional buttons and
 * whether the dialog can be cancelled. Each button has its text, the Action it runs and whether it
 * dismisses the dialog. Values are gathered in the nested Builder, whose build passes them to the
 * private constructor, so a model is created only through Builder. After that no setter exists, so
 * a model never changes. DialogUtils reads the getters to build and show an AlertDialog.
 */
package com.alreto.aimprosoftchat.utils.view.dialog;

import io.reactivex.functions.Action;

public class DialogModel {

    /**
     * Any of the strings may be null; DialogUtils then leaves out that title, message or button.
     */
    private final String title;
    private final String message;
    private final String negativeButtonText;
    /**
     * Runs when the negative button is clicked; null means the click runs no action.
     */
    private final Action onNegativeButtonClickedAction;
    /**
     * Tells DialogUtils whether to call dismiss itself after the negative action.
     */
    private final boolean dismissOnNegativeButtonClick;
    private final String positiveButtonText;
    private final Action onPositiveButtonClickedAction;
    private final boolean dismissOnPositiveButtonClick;
    private final boolean cancelable;
    /**
     * A drawable resource id; 0, the Builder default, means DialogUtils sets no icon.
     */
    private final int icon;

    private DialogModel(final String title,
                        final String message,
                        final String negativeButtonText,
                        final Action onNegativeButtonClickedAction,
                        final boolean dismissOnNegativeButtonClick,
                        final String positiveButtonText,
                        final Action onPositiveButtonClickedAction,
                        final boolean dismissOnPositiveButtonClick,
                        final boolean cancelable,
                        int icon) {
        this.title = title;
        this.message = message;
        this.negativeButtonText = negativeButtonText;
        this.onNegativeButtonClickedAction = onNegativeButtonClickedAction;
        this.dismissOnNegativeButtonClick = dismissOnNegativeButtonClick;
        this.positiveButtonText = positiveButtonText;
        this.onPositiveButtonClickedAction = onPositiveButtonClickedAction;
        this.dismissOnPositiveButtonClick = dismissOnPositiveButtonClick;
        this.cancelable = cancelable;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public Action getOnNegativeButtonClickedAction() {
        return onNegativeButtonClickedAction;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public Action getOnPositiveButtonClickedAction() {
        return onPositiveButtonClickedAction;
    }

    public boolean isDismissOnNegativeButtonClick() {
        return dismissOnNegativeButtonClick;
    }

    public boolean isDismissOnPositiveButtonClick() {
        return dismissOnPositiveButtonClick;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Collects dialog settings through chained setters. Any value that is not set stays null,
     * false or 0, so a bare build gives a dialog that cannot be cancelled and has no buttons,
     * title, message or icon.
     */
    public static class Builder {

        private String title;
        private String message;
        private String negativeButtonText;
        private Action onNegativeButtonClickedAction;
        private String positiveButtonText;
        private Action onPositiveButtonClickedAction;
        /**
         * Both dismiss flags start false, so DialogUtils calls dismiss after a click only when a
         * setter turned the flag on.
         */
        private boolean dismissOnNegativeButtonClick = false;
        private boolean dismissOnPositiveButtonClick = false;
        /**
         * Defaults to false, so a dialog cannot be cancelled unless setCancelable(true) is called.
         */
        private boolean cancelable;
        private int icon;

        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(final String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButtonText(final String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public Builder setOnNegativeButtonClickedAction(final Action onNegativeButtonClickedAction) {
            this.onNegativeButtonClickedAction = onNegativeButtonClickedAction;
            return this;
        }

        public Builder setPositiveButtonText(final String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setOnPositiveButtonClickedAction(final Action onPositiveButtonClickedAction) {
            this.onPositiveButtonClickedAction = onPositiveButtonClickedAction;
            return this;
        }

        public Builder setDismissOnNegativeButtonClick(boolean dismissOnNegativeButtonClick) {
            this.dismissOnNegativeButtonClick = dismissOnNegativeButtonClick;
            return this;
        }

        public Builder setDismissOnPositiveButtonClick(boolean dismissOnPositiveButtonClick) {
            this.dismissOnPositiveButtonClick = dismissOnPositiveButtonClick;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Each call makes a new model from the current values, so one Builder can give several
         * models; the Action objects are shared by reference.
         */
        public DialogModel build() {
            return new DialogModel(
                    this.title,
                    this.message,
                    this.negativeButtonText,
                    this.onNegativeButtonClickedAction,
                    this.dismissOnNegativeButtonClick,
                    this.positiveButtonText,
                    this.onPositiveButtonClickedAction,
                    this.dismissOnPositiveButtonClick,
                    this.cancelable,
                    this.icon
            );
        }

    }

}
