package com.yandex.metrica.push.a;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the maker's old push SDK (a push service, not rebuilt), under the R8 name its
 * services read: runs a push command given to them; the command is logged, no notification shows.
 */
public final class l {
    public l(Context context) {
    }

    public void a(Context context, Intent intent) {
        Log.i("MetricaPush", "push command " + (intent == null ? null : intent.getStringExtra("com.yandex.metrica.push.extra.COMMAND")));
    }
}
