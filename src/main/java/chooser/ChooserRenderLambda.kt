package chooser

/**
 * A slot that gives a request's factory (the sign-in data layer's merged factory, `com/yandex/passport/data/network/DependencyFactory`, casts one of its slots to it and calls `get`).
 */
interface ChooserRenderLambda : dagger.internal.Provider<Any?>
