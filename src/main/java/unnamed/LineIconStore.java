/*
 * Hands out one shared LineIcon per LineKey from a process-wide store. The icon is built from the
 * key's colour the first time that key is asked for.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The older lines' icons by key, made once each. */
public final class LineIconStore {
    private static final LineIconStore INSTANCE = new LineIconStore();

    private final Map<LineKey, LineIcon> icons = new HashMap<>();

    public static LineIconStore getInstance() {
        return INSTANCE;
    }

    public synchronized LineIcon getIcon(LineKey key) {
        LineIcon icon = icons.get(key);
        if (icon == null) {
            icon = new LineIcon(key.getColor());
            icons.put(key, icon);
        }
        return icon;
    }
}
