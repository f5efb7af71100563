// Stand-in for material-dialogs' MaterialDialog and its Builder (material-dialogs 0.9.x is built on the
// unserved support library), on the platform Dialog as the library's own: title, content or custom view, an optional progress
// bar and up to three buttons laid out in code. The positive button carries the id md_buttonDefaultPositive
// from the app's resources.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.internal.MDButton;

public class MaterialDialog extends Dialog implements View.OnClickListener {

    private final Builder builder;
    private final LinearLayout view;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = getContext();
        int padding = dp(context, 24);
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setPadding(padding, padding, padding, dp(context, 8));
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            title.setPadding(0, 0, 0, dp(context, 16));
            view.addView(title);
        }
        if (builder.content != null || builder.progress) {
            LinearLayout contentRow = new LinearLayout(context);
            contentRow.setGravity(Gravity.CENTER_VERTICAL);
            if (builder.progress) {
                // A determinate bar is circular here unless progressIndeterminateStyle(true) was
                // called, unlike the library, which always draws determinate progress as a
                // horizontal bar.
                ProgressBar progressBar = builder.progressHorizontal
                        ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                        : new ProgressBar(context);
                progressBar.setIndeterminate(builder.progressIndeterminate);
                progressBar.setMax(builder.progressMax);
                contentRow.addView(progressBar);
            }
            if (builder.content != null) {
                TextView content = new TextView(context);
                content.setText(builder.content);
                content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                content.setPadding(builder.progress ? padding : 0, 0, 0, 0);
                contentRow.addView(content);
            }
            view.addView(contentRow);
        }
        if (builder.customView != null) {
            if (builder.wrapInScrollView) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(builder.customView);
                view.addView(scrollView);
            } else {
                view.addView(builder.customView);
            }
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        buttons.setPadding(0, dp(context, 16), 0, 0);
        // Only the positive button gets an id here, unlike the library, which also gives the
        // neutral and negative buttons md_buttonDefaultNeutral and md_buttonDefaultNegative.
        addButton(buttons, DialogAction.NEUTRAL, builder.neutralText, 0);
        View space = new View(context);
        buttons.addView(space, new LinearLayout.LayoutParams(0, 0, 1));
        addButton(buttons, DialogAction.NEGATIVE, builder.negativeText, 0);
        addButton(buttons, DialogAction.POSITIVE, builder.positiveText, context.getResources()
                .getIdentifier("md_buttonDefaultPositive", "id", context.getPackageName()));
        view.addView(buttons);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    private void addButton(LinearLayout buttons, DialogAction action, CharSequence text, int id) {
        if (text == null) {
            return;
        }
        MDButton button = new MDButton(getContext());
        if (id != 0) {
            button.setId(id);
        }
        button.setTag(action);
        button.setText(text);
        button.setAllCaps(true);
        button.setBackground(null);
        button.setOnClickListener(this);
        buttons.addView(button);
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The dialog's root view, holding the title, content, custom view and buttons. */
    public final View getView() {
        return view;
    }

    /** Looks the view up in the dialog's root view. */
    @Override
    public <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        DialogAction action = (DialogAction) v.getTag();
        SingleButtonCallback callback;
        switch (action) {
            case POSITIVE:
                callback = builder.onPositiveCallback;
                break;
            case NEGATIVE:
                callback = builder.onNegativeCallback;
                break;
            default:
                callback = builder.onNeutralCallback;
                break;
        }
        if (callback != null) {
            callback.onClick(this, action);
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    /** Called when a dialog button is clicked. */
    public interface SingleButtonCallback {

        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {

        protected final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence positiveText;
        CharSequence negativeText;
        CharSequence neutralText;
        View customView;
        boolean wrapInScrollView;
        SingleButtonCallback onPositiveCallback;
        SingleButtonCallback onNegativeCallback;
        SingleButtonCallback onNeutralCallback;
        boolean autoDismiss = true;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        boolean progress;
        boolean progressIndeterminate;
        boolean progressHorizontal;
        int progressMax;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            return positiveText(context.getText(positiveRes));
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder negativeText(int negativeRes) {
            return negativeText(context.getText(negativeRes));
        }

        public Builder negativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder neutralText(CharSequence neutralText) {
            this.neutralText = neutralText;
            return this;
        }

        /** Inflates the layout as the dialog's custom view, in a ScrollView if asked. */
        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customView = LayoutInflater.from(context).inflate(layoutRes, null);
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegativeCallback = callback;
            return this;
        }

        public Builder onNeutral(SingleButtonCallback callback) {
            this.onNeutralCallback = callback;
            return this;
        }

        /** Whether a button click dismisses the dialog after its callback ran (default true). */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        /** Sets whether back and taps outside cancel the dialog. */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** Shows a progress bar, indeterminate or with the given maximum. */
        public Builder progress(boolean indeterminate, int max) {
            this.progress = true;
            this.progressIndeterminate = indeterminate;
            this.progressMax = max;
            return this;
        }

        /** Whether an indeterminate progress bar is horizontal rather than circular. */
        public Builder progressIndeterminateStyle(boolean horizontal) {
            this.progressHorizontal = horizontal;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
