package util

/** A list of the given values (the merged factory `com/yandex/passport/data/network/DependencyFactory` calls it). */
object Lists {
    @JvmStatic
    fun <T> of(vararg values: T): List<T> = values.toList()
}
