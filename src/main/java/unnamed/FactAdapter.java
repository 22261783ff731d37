/*
 * Subclasses supply the items and call notifyChanged after changing them. Each registered
 * observer's onChanged then runs in the order it was registered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The instant suggests' items, with the observers told of their changes. */
public abstract class FactAdapter {
    private final List<DataObserver> observers = new ArrayList<>();

    public abstract int getCount();

    public abstract FactItem getItem(int position);

    public void registerObserver(DataObserver observer) {
        observers.add(observer);
    }

    public void unregisterObserver(DataObserver observer) {
        observers.remove(observer);
    }

    protected void notifyChanged() {
        // Iterating over a copy lets an observer register or unregister during onChanged without a
        // ConcurrentModificationException.
        for (DataObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }
}
