package clients

/**
 * A slot that gives the backend clients' factory (the sign-in data layer's merged factory, `com/yandex/passport/data/network/DependencyFactory`, casts one of its slots to it and calls `get`).
 */
interface ClientProvider : dagger.internal.Provider<Any?>
