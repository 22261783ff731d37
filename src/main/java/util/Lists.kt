package util

/** Written (the merged factory `com/yandex/passport/data/network/DependencyFactory` calls it): a list of the given values. */
object Lists {
    @JvmStatic
    fun <T> of(vararg values: T): List<T> = values.toList()
}
