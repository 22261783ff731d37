package com.yandex.metrica.push.a;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the maker's old push SDK (a push service, not rebuilt), under the R8 name its
 * services read: runs a push command given to them; the command is logged, no notification shows.
 */
public final class l {
    public l(Context context) {
    }

    /** The extras of the push command [command]. */
    public static Bundle a(String command) {
        Bundle bundle = new Bundle();
        bundle.putString("com.yandex.metrica.push.extra.COMMAND", command);
        return bundle;
    }

    /** Runs the command that [bundle] holds. */
    public static void a(Context context, Bundle bundle) {
        new l(context).a(context, new Intent().putExtras(bundle));
    }

    public void a(Context context, Intent intent) {
        Log.i("MetricaPush", "push command " + (intent == null ? null : intent.getStringExtra("com.yandex.metrica.push.extra.COMMAND")));
    }
}
