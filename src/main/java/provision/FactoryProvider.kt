package provision

/**
 * A slot that gives a request's factory or transformer (the sign-in data layer's merged factory, `com/yandex/passport/data/network/DependencyFactory`, casts one of its slots to it and calls `get`).
 */
interface FactoryProvider : dagger.internal.Provider<Any?>
