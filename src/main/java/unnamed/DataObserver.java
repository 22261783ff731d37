package unnamed;

/** Told when a {@link FactAdapter}'s items change. */
public abstract class DataObserver {
    public abstract void onChanged();
}
