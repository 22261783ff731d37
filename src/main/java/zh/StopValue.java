/*
 * Builds one part of a stop on demand, picked by the kind given at construction, and reads the
 * wrapped stop's native record again on each invoke. The id is returned as the native record holds
 * it. The name is wrapped in a LocalizedString, and any kind other than 0 or 1 yields a new Node
 * around the native node.
 */
package zh;

import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.scheme.domain.model.Node;
import ru.yandex.metro.scheme.domain.model.Stop;

/** The lazy parts of a native stop: kind 0 its id, 1 its name (null when absent), 2 its node. */
public final class StopValue implements Function0<Object> {
    private final Stop stop;
    private final int kind;

    public StopValue(Stop stop, int kind) {
        this.stop = stop;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        com.yandex.metrokit.scheme.data.Stop nativeStop = stop.nativeStop;
        switch (kind) {
            case 0:
                return nativeStop.getId();
            case 1:
                return nativeStop.getName() == null ? null : new LocalizedString(nativeStop.getName());
            default:
                return new Node(nativeStop.getNode());
        }
    }
}
