package events;

import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.event.domain.model.Event;
import ru.yandex.metro.event.domain.model.EventSource;

/**
 * The lazy parts of a native event: kind 0 its title, 1 its description (null when absent), 2 its
 * start and 3 its end (epoch milliseconds), 4 its source (null when absent).
 */
public final class EventInitializer implements Function0<Object> {
    private final Event event;
    private final int kind;

    public EventInitializer(Event event, int kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        com.yandex.metrokit.scheme.alert.Event nativeEvent = event.nativeEvent;
        switch (kind) {
            case 0:
                return new LocalizedString(nativeEvent.getTitle());
            case 1:
                return nativeEvent.getDescription() == null ? null : new LocalizedString(nativeEvent.getDescription());
            case 2:
                return nativeEvent.getBeginAt();
            case 3:
                return nativeEvent.getEndAt();
            default:
                return nativeEvent.getSource() == null ? null : new EventSource(nativeEvent.getSource());
        }
    }
}
