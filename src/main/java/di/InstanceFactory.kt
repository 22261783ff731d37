package di

/**
 * A slot that holds one value the graph was built with (the merged factory
 * `com/yandex/passport/data/network/DependencyFactory` reads its [instance]).
 */
class InstanceFactory(@JvmField val instance: Any?) : dagger.internal.Provider<Any?> {
    override fun get(): Any? = instance
}

/** The name `com/yandex/passport/internal/di/module/SlothUseCaseProviderFactory` gives it (it reads the [InstanceFactory.instance]). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias InstanceHolder<T> = InstanceFactory
