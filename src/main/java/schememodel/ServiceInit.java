/*
 * Builds, on demand, one derived part of a native service, wrapping native values in domain types.
 * Each instance holds a service and a part number, and every call reads the native service again,
 * so each result is a new object. The colour part and the styles part share the styles helper.
 */
package schememodel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.scheme.domain.model.Service;
import ru.yandex.metro.scheme.domain.model.ServiceId;
import ru.yandex.metro.scheme.domain.model.ServiceStyle;
import ru.yandex.metro.scheme.domain.model.ServiceThread;

/**
 * The lazy parts of a native service: kind 0 its id, 1 its colour (that of its first style, null
 * when it has none), 2 its name, 3 its display name (the short name, else the name), 4 its styles
 * by name, 5 its threads.
 */
public final class ServiceInit implements Function0<Object> {
    private final Service service;
    private final int kind;

    public ServiceInit(Service service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        com.yandex.metrokit.scheme.data.Service nativeService = service.nativeService;
        switch (kind) {
            case 0:
                return new ServiceId(nativeService.getId());
            case 1: {
                // The colour is that of the first entry in the map built by styles. That map keeps
                // the native map's iteration order, so "first" follows whatever order the native
                // map gives.
                Map<String, ServiceStyle> styles = styles(nativeService);
                return styles.isEmpty() ? null : styles.values().iterator().next().getColor();
            }
            case 2:
                return new LocalizedString(nativeService.getName());
            case 3: {
                com.yandex.metrokit.LocalizedString shortName = nativeService.getShortName();
                return new LocalizedString(shortName != null ? shortName : nativeService.getName());
            }
            case 4:
                return styles(nativeService);
            // Any kind other than 0 to 4 reaches this branch and returns the threads.
            default: {
                List<ServiceThread> threads = new ArrayList<>();
                for (com.yandex.metrokit.scheme.data.ServiceThread thread : nativeService.getThreads()) {
                    threads.add(new ServiceThread(thread));
                }
                return threads;
            }
        }
    }

    private static Map<String, ServiceStyle> styles(com.yandex.metrokit.scheme.data.Service nativeService) {
        Map<String, ServiceStyle> result = new LinkedHashMap<>();
        // A service without styles gives an empty map rather than null, which the colour branch
        // relies on for its isEmpty check.
        if (nativeService.getStyles() != null) {
            for (Map.Entry<String, com.yandex.metrokit.scheme.data.ServiceStyle> entry
                    : nativeService.getStyles().getServiceStyles().entrySet()) {
                result.put(entry.getKey(), new ServiceStyle(entry.getValue()));
            }
        }
        return result;
    }
}
