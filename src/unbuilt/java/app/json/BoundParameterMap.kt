/*
 * Presents parameters and a parallel value array as a map; slots holding Sentinels.ABSENT count as
 * missing. Reads index the array directly, each computeEntries call builds a fresh entry set, and
 * put stores nothing.
 */
package app.json

import collectionbase.MutableMapBase
import java.util.AbstractMap
import reflection.ReflectParameter
import reflectionimpl.ReflectParameterImpl

/**
 * Map from parameters to their values; slots holding [Sentinels.ABSENT] count as missing.
 */
class BoundParameterMap(
    val parameterKeys: List<ReflectParameter>,
    val values: Array<Any?>,
) : MutableMapBase<ReflectParameter, Any?>() {
    override fun get(key: Any?): Any? = when {
        key !is ReflectParameter -> null
        // Reads the slot at the key's ReflectParameterImpl index. A stored null and an absent slot
        // both give null; containsKey tells them apart.
        values[(key as ReflectParameterImpl).index] !== Sentinels.ABSENT -> values[(key as ReflectParameterImpl).index]
        else -> null
    }

    override fun containsKey(key: Any?): Boolean =
        key is ReflectParameter && values[(key as ReflectParameterImpl).index] !== Sentinels.ABSENT

    override fun computeEntries(): MutableSet<MutableMap.MutableEntry<ReflectParameter, Any?>> {
        // Pairs keys with values by list position, so parameterKeys[i] must belong to values[i].
        // For example, values [x, ABSENT] yields one entry.
        val mapOf = parameterKeys.mapIndexed { index, key ->
            AbstractMap.SimpleEntry(key, values[index])
        }

        return mapOf
            .filterTo(LinkedHashSet<MutableMap.MutableEntry<ReflectParameter, Any?>>(), { it.value !== Sentinels.ABSENT })
    }

    /**
     * Keys that are not ReflectParameter return null without reaching the base class.
     */
    override fun remove(key: Any?): Any? =
        if (key !is ReflectParameter) null else super.remove(key)


    override fun remove(key: Any?, value: Any?): Boolean =
        if (key !is ReflectParameter) false else super.remove(key, value)


    /**
     * Returns null and leaves values unchanged.
     */
    override fun put(key: ReflectParameter, value: Any?): Any? = null

    override fun getOrDefault(key: Any?, defaultValue: Any?): Any? =
        if (key !is ReflectParameter) defaultValue else super.getOrDefault(key, defaultValue)
}
