/*
 * Builds and shows a progress dialog with a transparent background that spans the full window
 * width.
 */
package com.yandex.passport.internal.ui;

import android.content.Context;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.yandex.passport.R;

public abstract class ProgressDialogFactory {
    public static AppCompatDialog createProgressDialog(Context context) {
        AppCompatDialog themedDialog = new AppCompatDialog(context, 0);
        themedDialog.setContentView(R.layout.passport_progress_dialog);
        themedDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so only the width changes; -1 is
        // MATCH_PARENT.
        layoutParams.copyFrom(themedDialog.getWindow().getAttributes());
        layoutParams.width = -1;
        themedDialog.show();
        // The widened attributes are set after show.
        themedDialog.getWindow().setAttributes(layoutParams);
        return themedDialog;
    }
}
