/*
 * Collects texts, listeners and cancel flags for a warning dialog, then create() inflates the
 * layout into an AppCompatDialog, shows it and binds the views. The button clicks go through
 * DialogButtonClickListener, which reads the listeners back from this builder. Setters must be
 * called before create(), because texts and visibility are copied into the views only once there.
 */
package com.yandex.passport.internal.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.passport.R;

import androidx.appcompat.app.AppCompatDialog;

public final class WarningDialogBuilder {
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public DialogInterface.OnCancelListener cancelListener;
    public final Context context;
    public final int layoutRes;
    public String message;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence positiveText;
    public String title;

    /**
     * Both cancel flags start true, so the dialog can be dismissed by back or by an outside touch
     * unless a caller sets them false.
     */
    public WarningDialogBuilder(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.cancelable = true;
        this.canceledOnTouchOutside = true;
    }

    /**
     * getText keeps styled text for the button, while setMessage below uses getString, which
     * returns plain text.
     */
    public final void setPositiveButton(int textRes, DialogInterface.OnClickListener onClickListener) {
        this.positiveText = this.context.getText(textRes);
        this.positiveListener = onClickListener;
    }

    public final void setMessage(int messageRes) {
        this.message = this.context.getString(messageRes);
    }

    public WarningDialogBuilder(Context context) {
        this(context, R.layout.passport_warning_dialog);
    }

    public final AppCompatDialog create() {
        AppCompatDialog alertDialog = new AppCompatDialog(this.context, 0);
        alertDialog.setOnCancelListener(this.cancelListener);
        alertDialog.setCancelable(this.cancelable);
        alertDialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        alertDialog.setContentView(this.layoutRes);
        // android.R.color.transparent
        alertDialog.getWindow().setBackgroundDrawableResource(17170445);
        // Width -1 is MATCH_PARENT, so the dialog spans the window's width. These attributes are
        // copied from the window and applied after show().
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        layoutParams.width = -1;
        alertDialog.show();
        alertDialog.getWindow().setAttributes(layoutParams);
        // The layout must contain these views, and the casts below expect Button and TextView
        // types. A missing id gives null, and the first setter call on it fails.
        View negativeView = alertDialog.findViewById(R.id.button_dialog_negative);
        View positiveView = alertDialog.findViewById(R.id.button_dialog_positive);
        View messageView = alertDialog.findViewById(R.id.text_dialog_message);
        View titleView = alertDialog.findViewById(R.id.text_dialog_title);
        FrameLayout contentLayout = (FrameLayout) alertDialog.findViewById(R.id.warning_dialog_content);
        Button button = (Button) positiveView;
        button.setOnClickListener(new DialogButtonClickListener(this, alertDialog, 0));
        Button button2 = (Button) negativeView;
        button2.setOnClickListener(new DialogButtonClickListener(this, alertDialog, 1));
        TextView textView = (TextView) titleView;
        // 8 is GONE and 0 is VISIBLE. A null or empty title hides the title view.
        textView.setVisibility(TextUtils.isEmpty(this.title) ? 8 : 0);
        textView.setText(this.title);
        TextView textView2 = (TextView) messageView;
        // The message view is always shown, even when message is null.
        textView2.setVisibility(0);
        textView2.setText(this.message);
        // A button whose text is null or empty is hidden. For example, if setPositiveButton was
        // never called, positiveText stays null and the positive button is GONE.
        button.setVisibility(TextUtils.isEmpty(this.positiveText) ? 8 : 0);
        button.setText(this.positiveText);
        button2.setVisibility(TextUtils.isEmpty(this.negativeText) ? 8 : 0);
        button2.setText(this.negativeText);
        return alertDialog;
    }
}
