package di

/**
 * Written (the sign-in data layer's merged factory, `com/yandex/passport/data/network/DependencyFactory`,
 * takes and is one): a slot of the dependency graph that gives its value on [get].
 */
interface Provider {
    fun get(): Any?
}
