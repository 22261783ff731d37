package schememodel;

import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.scheme.domain.model.ServiceThread;

/** The lazy parts of a native service thread: kind 0 its id, 1 its name. */
public final class ServiceThreadInit implements Function0<Object> {
    private final ServiceThread thread;
    private final int kind;

    public ServiceThreadInit(ServiceThread thread, int kind) {
        this.thread = thread;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? thread.nativeThread.getId() : new LocalizedString(thread.nativeThread.getName());
    }
}
