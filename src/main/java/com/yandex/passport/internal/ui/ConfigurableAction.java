package com.yandex.passport.internal.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.ui.window.DialogWindowProvider;
import androidx.core.view.WindowCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 for three actions selected by classId. flag means something different in each
 * branch. Kind 1 lets a dialog's window draw behind the system bars, its navigation bar icons dark
 * unless flag (a dark theme) is set.
 */
public final class ConfigurableAction implements Function0 {
    public final boolean flag;
    public final int classId;
    public final Object target;

    /**
     * This constructor always selects branch 0.
     */
    public ConfigurableAction(boolean z, Function0 function0) {
        this.classId = 0;
        this.flag = z;
        this.target = function0;
    }

    public ConfigurableAction(Object obj, boolean z, int i) {
        this.classId = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Runs the wrapped action only when the flag is set.
                if (this.flag) {
                    Function0 action = (Function0) this.target;
                    // A null action is skipped without error.
                    if (action != null) {
                        action.invoke();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                {
                    // Adjusts the window hosting the dialog view.
                    ViewParent parent = ((View) this.target).getParent();
                    // If the view is not in a dialog window, window stays null and nothing below
                    // runs.
                    boolean isWindowProvider = parent instanceof DialogWindowProvider;
                    Window window = null;
                    DialogWindowProvider windowProvider;
                    if (isWindowProvider) {
                        windowProvider = (DialogWindowProvider) parent;
                    } else {
                        windowProvider = null;
                    }
                    if (windowProvider != null) {
                        window = windowProvider.getWindow();
                    }
                    if (window != null) {
                        WindowCompat.setDecorFitsSystemWindows(window, false);
                        if (Build.VERSION.SDK_INT >= 29) {
                            window.setNavigationBarContrastEnforced(false);
                        }
                        View decorView = window.getDecorView();
                        // The controller picks its implementation by SDK (35, 30, older) itself.
                        WindowCompat.getInsetsController(window, decorView).setAppearanceLightNavigationBars(!this.flag);
                    }
                    return Unit.INSTANCE;
                }
            default:
                // The other kind R8 merged here (the database library's connection pool timeout
                // report, whose classes are not in the build) stands in ConfigurableActionMerged.java.
                throw new IllegalArgumentException("ConfigurableAction kind " + this.classId);
        }
    }
}
