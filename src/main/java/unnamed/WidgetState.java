package unnamed;

import android.content.Intent;

/** Which widget (its provider class and id) a launch came from; put into the launch's intent. */
public final class WidgetState {
    public final String className;
    public final int widgetId;

    private WidgetState(String className, int widgetId) {
        this.className = className;
        this.widgetId = widgetId;
    }

    public static WidgetState create(String className, int widgetId) {
        return new WidgetState(className, widgetId);
    }

    public void inject(Intent intent) {
        intent.putExtra("widget_class", className);
        intent.putExtra("widget_id", widgetId);
    }
}
