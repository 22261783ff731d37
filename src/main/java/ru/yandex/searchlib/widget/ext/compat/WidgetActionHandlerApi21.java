package ru.yandex.searchlib.widget.ext.compat;

/** The action handler the widget job service runs. */
public class WidgetActionHandlerApi21 extends WidgetActionHandler {
    public WidgetActionHandlerApi21() {
        super("WidgetActionHandlerApi21");
    }
}
