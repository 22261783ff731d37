/*
 * Static entry point: initialize starts the runtime with an Android context, and setApiKey passes
 * the key on to the singleton that the native getInstance returns.
 */
package com.yandex.mrc.assignment;

import android.content.Context;

import com.yandex.mrc.AssignmentMRC;

public final class MRCFactory {
    public static void initialize(final Context context) {
        com.yandex.runtime.Runtime.init(context);
    }

    public static void setApiKey(final String apiKey) {
        MRCFactory.getInstance().setApiKey(apiKey);
    }

    public static native AssignmentMRC getInstance();
}
