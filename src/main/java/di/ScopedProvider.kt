package di

/**
 * Written (the sign-in data layer's merged factory, `com/yandex/passport/data/network/DependencyFactory`, casts one of its slots to it and calls `get`): a slot whose value the graph keeps for its scope.
 */
interface ScopedProvider : dagger.internal.Provider<Any?>
