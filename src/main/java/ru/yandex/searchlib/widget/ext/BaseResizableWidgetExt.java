/*
 * Adds switching of the shared WidgetExtEventsReceiver component on top of BaseWidgetExt. The
 * receiver is enabled when the first widget of this class is placed. It is disabled only once no
 * widget of any class remains, after which informer state is refreshed.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;
import android.content.Intent;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.ApplicationUtils;

public abstract class BaseResizableWidgetExt extends BaseWidgetExt {

    @Override
    public final void onEnabled(final Context context) {
        super.onEnabled(context);
        ApplicationUtils.setComponentEnabled(context, WidgetExtEventsReceiver.class, true);
        // fails fast when no info provider is registered for this widget class
        WidgetUtils.getInfoProvider(getClass().getName()).getClass();
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        SearchLibInternalCommon.logIntent(intent);
        super.onReceive(context, intent);
    }

    @Override
    public final void onDisabled(final Context context) {
        super.onDisabled(context);
        // Counts ids across all widget classes, not just this one, so removing the last widget of
        // one kind keeps the receiver alive for the others.
        if (WidgetUtils.getAllWidgetIds(context).length == 0) {
            ApplicationUtils.setComponentEnabled(context, WidgetExtEventsReceiver.class, false);
        }
        ((WidgetExtInfoProvider) WidgetUtils.getInfoProvider(getClass().getName())).getClass();
        SearchLibInternalCommon.updateInformersState();
    }

}
