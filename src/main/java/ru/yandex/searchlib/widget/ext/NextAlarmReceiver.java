/*
 * Turns the system's next-alarm-changed broadcast into an UPDATE_TIME widget action, so widgets
 * refresh when the scheduled alarm clock changes; every other action is ignored.
 */
package ru.yandex.searchlib.widget.ext;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.widget.ext.compat.WidgetActionStarterHelper;

@TargetApi(21)
public class NextAlarmReceiver extends BroadcastReceiver {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public NextAlarmReceiver() {
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        SearchLibInternalCommon.logIntent(intent);
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        "onReceive: ".concat(String.valueOf(action));
        int logLevel = Log.level;
        // ACTION_NEXT_ALARM_CLOCK_CHANGED exists from API 21, matching the TargetApi annotation;
        // any other action returns without sending anything.
        if (AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED.equals(action)) {
            WidgetActionStarterHelper.sendAction(context, "ru.yandex.searchlib.widget.UPDATE_TIME");
        }
    }

}
