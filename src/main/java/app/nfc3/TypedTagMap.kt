/*
 * Filters HashMap reads and removals by type. Only String keys, and values of the kind's type,
 * reach the map; other arguments get null, false or the caller's default. Writes are not
 * overridden.
 */
package app.nfc3

import java.util.HashMap

// kind 0 maps String keys to ItemCreator values, any other kind maps them to Int values
internal class TypedTagMap(val kind:Int): HashMap<Any, Any>()
{
    /**
     * Non-String keys return null and leave the map unchanged.
     */
    override fun remove(key: Any): Any? {
        return when(kind)
        {
            0 -> if(key is String) super.remove(key) as ItemCreator? else null
            else -> if(key is String) super.remove(key) as Int? else null
        }
    }

    override fun remove(key: Any, value: Any): Boolean {
        return when(kind)
        {
            // Removes only when both key and value match the kind's types and that exact pair is
            // present.
            0 -> key is String && value is ItemCreator && super.remove(key, value)
            else -> key is String && value is Int && super.remove(key, value)
        }
    }

    override fun containsKey(key: Any): Boolean {
        return when(kind)
        {
            // Both kinds accept only String keys here.
            0 -> key is String && super.containsKey(key)
            else -> key is String && super.containsKey(key)
        }
    }

    override fun containsValue(value: Any): Boolean {
        return when(kind)
        {
            // A value of the wrong type answers false without scanning the map.
            0 -> value is ItemCreator && super.containsValue(value)
            else -> value is Int && super.containsValue(value)
        }
    }

    override fun get(key: Any): Any? {
        return when(kind)
        {
            0 -> if(key is String) super.get(key) as ItemCreator? else null
            // missing Int entries read as Int.MAX_VALUE
            else -> if(key is String) super.get(key) as Int? ?: Int.MAX_VALUE else null
        }
    }

    override fun getOrDefault(key: Any, defaultValue: Any): Any {
        return when(kind)
        {
            // defaultValue must be the kind's value type or the cast fails; non-String keys get it
            // back unchanged.
            0 -> if(key is String) super.getOrDefault(key, defaultValue as ItemCreator) else defaultValue
            else -> if(key is String) super.getOrDefault(key, defaultValue as Int) else defaultValue
        }
    }

}
