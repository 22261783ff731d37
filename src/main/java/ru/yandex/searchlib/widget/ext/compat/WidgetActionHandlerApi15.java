package ru.yandex.searchlib.widget.ext.compat;

/** The action handler the widget service runs on devices without JobScheduler. */
public class WidgetActionHandlerApi15 extends WidgetActionHandler {
    public WidgetActionHandlerApi15() {
        super("WidgetActionHandlerApi15");
    }
}
