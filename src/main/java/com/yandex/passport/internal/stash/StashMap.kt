package com.yandex.passport.internal.stash

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** An account's stash: the extra values the library keeps with it, by key. */
data class StashMap(val map: Map<String, String>) : Parcelable {

    /** The stash as the account store keeps it: a JSON object of its values. */
    val body: String
        get() = Json.encodeToString(SERIALIZER, map)

    /** The stash with [key] set to [value]; a null value drops the key. [overwrite] false keeps a value already there. */
    fun withValue(key: StashKey, value: String?, overwrite: Boolean): StashMap = when {
        !overwrite && key.key in map -> this
        value == null -> StashMap(map - key.key)
        else -> StashMap(map + (key.key to value))
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(map.size)
        map.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        private val SERIALIZER = MapSerializer(String.serializer(), String.serializer())

        /** The stash that [body] holds; none or an unreadable one is empty. */
        fun parse(body: String?): StashMap =
            StashMap(body?.let { runCatching { Json.decodeFromString(SERIALIZER, it) }.getOrNull() } ?: emptyMap())

        /** Reads the layout that writeToParcel writes, as ParcelableFactory's kind 5 does. */
        @JvmField
        val CREATOR: Parcelable.Creator<StashMap> = object : Parcelable.Creator<StashMap> {
            override fun createFromParcel(s: Parcel): StashMap =
                StashMap(LinkedHashMap<String, String>().apply { repeat(s.readInt()) { put(s.readString()!!, s.readString()!!) } })

            override fun newArray(size: Int): Array<StashMap?> = arrayOfNulls(size)
        }
    }
}
