package app.core.metro.feature.common.state;

/** A screen that holds a {@link StateStore}. */
public interface StateStoreOwner {
    StateStore getStateStore();
}
