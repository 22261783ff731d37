/*
 * After the base first-enable bookkeeping, schedules a null action through
 * WidgetActionStarterHelper.
 */
package ru.yandex.searchlib.widget.ext.compat;

import android.content.Context;

public class WidgetExtEventsHandlerApi15 extends WidgetExtEventsHandler {

    @Override
    public final void onWidgetEnabled(Context context, Class providerClass) {
        super.onWidgetEnabled(context, providerClass);
        WidgetActionStarterHelper.scheduleAction(context, null);
    }
}
