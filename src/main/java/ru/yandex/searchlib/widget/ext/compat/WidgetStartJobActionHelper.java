/*
 * Holds the two-way mapping between widget action strings and their fixed job IDs, plus bundle
 * copy helpers. The forward map gives scheduleJob the job ID for an action. The reverse array
 * turns a job ID back into its action, and copyAppWidgetId moves a widget id from job extras back
 * into an Intent.
 */
package ru.yandex.searchlib.widget.ext.compat;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.PersistableBundle;
import android.util.SparseArray;

import java.util.Map;

import androidx.collection.ArrayMap;

import ru.yandex.searchlib.widget.ext.WidgetJobIdRegistry;

@TargetApi(21)
public abstract class WidgetStartJobActionHelper {
    /**
     * Twelve actions map to job IDs; scheduleJob never turns an action absent here into a job.
     */
    public static final ArrayMap<String, Integer> actionToJobId =
            new ArrayMap<>(11);

    static {
        actionToJobId.put("ru.yandex.searchlib.widget.APPWIDGET_UPDATE_OPTIONS", WidgetJobIdRegistry.APPWIDGET_UPDATE_OPTIONS_JOB_ID);
        actionToJobId.put("ru.yandex.searchlib.widget.PREFS_CHANGED", WidgetJobIdRegistry.PREFS_CHANGED_JOB_ID);
        actionToJobId.put("ru.yandex.searchlib.widget.LINES_CHANGED", WidgetJobIdRegistry.LINES_CHANGED_JOB_ID);
        actionToJobId.put("ru.yandex.searchlib.widget.REQUEST_UPDATE_INFORMERS", WidgetJobIdRegistry.REQUEST_UPDATE_INFORMERS_JOB_ID);
        actionToJobId.put("ru.yandex.searchlib.widget.APPWIDGET_UPDATE", WidgetJobIdRegistry.APPWIDGET_UPDATE_JOB_ID);
        actionToJobId.put("ru.yandex.searchlib.widget.CANCEL_INFORMERS_UPDATE", WidgetJobIdRegistry.CANCEL_INFORMERS_UPDATE_JOB_ID);
        actionToJobId.put("ru.yandex.searchlib.widget.LOCATION_PERMISSION_GRANTED", WidgetJobIdRegistry.LOCATION_PERMISSION_GRANTED_JOB_ID);
        actionToJobId.put("ru.yandex.searchlib.widget.UPDATE_INFORMERS_STARTED", WidgetJobIdRegistry.UPDATE_INFORMERS_STARTED_JOB_ID);
        actionToJobId.put("ru.yandex.searchlib.widget.UPDATE_BATTERY", WidgetJobIdRegistry.UPDATE_BATTERY_JOB_ID);
        actionToJobId.put("ru.yandex.searchlib.widget.UPDATE_INFORMERS", WidgetJobIdRegistry.UPDATE_INFORMERS_JOB_ID);
        actionToJobId.put("ru.yandex.searchlib.widget.UPDATE_TIME", WidgetJobIdRegistry.UPDATE_TIME_JOB_ID);
        actionToJobId.put("ru.yandex.searchlib.widget.UPDATE_SPECIFIC_INFORMERS", WidgetJobIdRegistry.UPDATE_SPECIFIC_INFORMERS_JOB_ID);
    }

    /**
     * Built in a second static block, which runs after the block filling actionToJobId because
     * static initializers run in textual order. If two actions shared an ID, the one iterated
     * later would win.
     */
    public static final SparseArray<String> jobIdToAction;
    static {
        jobIdToAction = new SparseArray<>(actionToJobId.size());
        for (Map.Entry<String, Integer> entry : actionToJobId.entrySet()) {
            jobIdToAction.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Copies only Integer values and drops other types, so {a: 1, b: "x"} yields {a: 1}. Existing
     * keys in to are overwritten, and from must be non-null.
     */
    public static void copyIntValues(BaseBundle from, BaseBundle to) {
        for (String key : from.keySet()) {
            Object value = from.get(key);
            if (value instanceof Integer) {
                to.putInt(key, (Integer) value);
            }
        }
    }

    /**
     * Leaves the Intent unchanged when the key is absent.
     */
    public static void copyAppWidgetId(PersistableBundle extras, Intent to) {
        if (extras.containsKey("appWidgetId")) {
            to.putExtra("appWidgetId", extras.getInt("appWidgetId"));
        }
    }
}
