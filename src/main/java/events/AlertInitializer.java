/*
 * Lazily builds one part of an alert from its wrapped native alert, the part being chosen by the
 * kind given at construction. Each invoke reads the native object again and wraps the value in the
 * app's own model type.
 */
package events;

import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.event.domain.model.Alert;
import ru.yandex.metro.event.domain.model.Event;

/** The lazy parts of a native alert: kind 0 its title, 1 its description (null when absent), 2 its event. */
public final class AlertInitializer implements Function0<Object> {
    private final Alert alert;
    private final int kind;

    public AlertInitializer(Alert alert, int kind) {
        this.alert = alert;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        com.yandex.metrokit.scheme.alert.Alert nativeAlert = alert.nativeAlert;
        switch (kind) {
            case 0:
                return new LocalizedString(nativeAlert.getTitle());
            case 1:
                return nativeAlert.getDescription() == null ? null : new LocalizedString(nativeAlert.getDescription());
            default:
                // Every kind other than 0 and 1 reaches this branch, so it returns the event, or
                // null when the native alert has none.
                return nativeAlert.getEvent() == null ? null : new Event(nativeAlert.getEvent());
        }
    }
}
