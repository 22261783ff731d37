package view;

import java.util.HashMap;
import java.util.Map;

import vertical.VerticalViewConfig;

/**
 * Stand-in for the suggest SDK's rich view item attributes: the attribute map a view configuration is built with
 * ({@code second}: a vertical's name to its view settings) and the settings used when a name is not there
 * ({@code first}: no theme).
 */
public class ItemAttributes {
    public final VerticalViewConfig first = new VerticalViewConfig(null);
    public final HashMap<Object, Object> second;

    public ItemAttributes(Map<?, ?> values) {
        this.second = new HashMap<>(values);
    }
}
