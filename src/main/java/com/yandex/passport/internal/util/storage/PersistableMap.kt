package com.yandex.passport.internal.util.storage

/**
 * A map kept in [map] and persisted under [key] (the property delegate `core/accounts/CallDispatcher` type 3
 * makes it). [reader] is given the key and returns the stored entries (null: none), read once at the first
 * use; [writer] is given the key and the entries after each change. Both close over the preferences the
 * delegate's owner keeps the map in.
 */
class PersistableMap(
    private val map: MutableMap<Any, Any>,
    val key: String,
    private val reader: ((Any?) -> Any?)?,
    private val writer: ((Any?) -> Any?)?,
) : AbstractMutableMap<Any, Any>() {

    @Volatile
    private var loaded = false

    private fun load(): MutableMap<Any, Any> {
        if (!loaded) synchronized(this) {
            if (!loaded) {
                @Suppress("UNCHECKED_CAST")
                (reader?.invoke(key) as Map<Any, Any>?)?.let { map.putAll(it) }
                loaded = true
            }
        }
        return map
    }

    private fun persist() {
        writer?.invoke(key to HashMap(map))
    }

    override val entries: MutableSet<MutableMap.MutableEntry<Any, Any>>
        get() = load().entries

    override fun put(key: Any, value: Any): Any? = load().put(key, value).also { persist() }

    override fun remove(key: Any): Any? = load().remove(key).also { persist() }

    override fun clear() {
        load().clear()
        persist()
    }
}
