// The kind of the merged ConfigurableAction whose classes are not in the build (the database
// library's connection pool: its timeout report with the state of both pools): out of the build (README).
package com.yandex.passport.internal.ui;

import android.database.SQLException;

import kotlin.Unit;

final class ConfigurableActionMerged {
    static Object mergedInvoke(ConfigurableAction action) {
        switch (action.classId) {
            default:
                {
                    // Reports a connection acquisition timeout with the state of both pools.
                    p2.g_2 pool = (p2.g_2) action.target;
                    // flag true reports a reader timeout, false a writer timeout.
                    String kind = action.flag ? "reader" : "writer";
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
