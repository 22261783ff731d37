/*
 * Computes one part of a native exit on each invoke, chosen by kind, by reading the native object
 * the Exit holds and wrapping it in the app's own types.
 */
package zh;

import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.scheme.domain.model.Exit;
import ru.yandex.metro.scheme.domain.model.Node;

/**
 * The lazy parts of a native exit: kind 0 its id, 1 its node, 2 its name, 3 its address (names
 * null when absent).
 */
public final class ExitLazyValue implements Function0<Object> {
    private final Exit exit;
    private final int kind;

    public ExitLazyValue(Exit exit, int kind) {
        this.exit = exit;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        com.yandex.metrokit.scheme.data.Exit nativeExit = exit.nativeExit;
        switch (kind) {
            case 0:
                return nativeExit.getId();
            case 1:
                return new Node(nativeExit.getNode());
            case 2:
                return text(nativeExit.getName());
            // Every kind above 2, not only 3, lands here and yields the address.
            default:
                return text(nativeExit.getAddress());
        }
    }

    private static LocalizedString text(com.yandex.metrokit.LocalizedString value) {
        // A missing native string stays null rather than being wrapped, so both name and address
        // can be absent.
        return value == null ? null : new LocalizedString(value);
    }
}
