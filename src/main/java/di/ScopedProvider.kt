package di

/**
 * A slot whose value the graph keeps for its scope (the sign-in data layer's merged factory, `com/yandex/passport/data/network/DependencyFactory`, casts one of its slots to it and calls `get`).
 */
interface ScopedProvider : dagger.internal.Provider<Any?>
