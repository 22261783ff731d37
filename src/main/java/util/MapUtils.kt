package util

/** The entries whose value is not null (`com.yandex.passport.data.network.UserInfoTransform`). */
fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    val result = LinkedHashMap<K, V>()
    for ((key, value) in this) if (value != null) result[key] = value
    return result
}
