package app.core.metro.feature.common.state;

/**
 * The state a screen keeps for its parts; the older payment screen makes one and hands it out
 * through {@link StateStoreOwner}.
 */
public final class StateStore {
}
