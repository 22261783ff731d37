/*
 * Singleton Mapping that casts its argument to ResetPageState and returns a new ArrayList holding
 * getValue() of each element of getItems(), in iteration order; any other argument type makes the
 * cast throw ClassCastException.
 */
package mapping;

import app.functions.Mapping;
import app.state.ResetPageState;

import sb.p_2;

import java.util.ArrayList;
import java.util.Collection;

public final class NameMapper implements Mapping {
    public static final NameMapper INSTANCE = new NameMapper();

    @Override
    public final Iterable mapNames(Object arg) {
        ResetPageState response = (ResetPageState) arg;
        int results = RemoteCommandService.marker;
        Collection items = response.getItems();
        ArrayList list = new ArrayList<>(p_2.e0(items, 10));
        for (ResetPageState item : (Collection<ResetPageState>) items) {
            list.add(item.getValue());
        }
        return list;
    }
}
