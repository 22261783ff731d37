package com.yandex.passport.internal.ui;

import android.database.SQLException;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.ui.window.DialogWindowProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 for three actions selected by classId. flag means something different in each
 * branch.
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
                        Uc.m_2.J(window, false);
                        if (Build.VERSION.SDK_INT >= 29) {
                            I0.e_2.q(window);
                        }
                        window.getDecorView();
                        int sdk = Build.VERSION.SDK_INT;
                        (sdk >= 35 ? new t1.p0_2(window) : sdk >= 30 ? new t1.o0_2(window) : new t1.m0_2(window)).G(!this.flag);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reports a connection acquisition timeout with the state of both pools.
                    p2.g_2 pool = (p2.g_2) this.target;
                    // flag true reports a reader timeout, false a writer timeout.
                    String kind = this.flag ? "reader" : "writer";
                    StringBuilder builder = new StringBuilder();
                    builder.append("Timed out attempting to acquire a " + kind + " connection.");
                    builder.append("\n\nWriter pool:\n");
                    // pool.c is printed under the writer heading and pool.b under the reader
                    // heading.
                    pool.c.d(builder);
                    builder.append("Reader pool:");
                    builder.append('\n');
                    pool.b.d(builder);
                    String message = builder.toString();
                    try {
                        R8.e_2.W(5, message);
                        throw null;
                    } catch (SQLException e) {
                        // Mode 1 rethrows, mode 2 prints the stack trace and returns, any other
                        // mode returns without output.
                        int mode = pool.h;
                        if (mode == 1) {
                            throw e;
                        }
                        if (mode == 2) {
                            e.printStackTrace();
                        }
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
