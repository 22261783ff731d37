package view;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the suggest SDK's rich view item attributes: the attribute map a view configuration is built with. */
public class ItemAttributes {
    public final Map<Object, Object> values;

    public ItemAttributes(Map<?, ?> values) {
        this.values = new HashMap<>(values);
    }
}
