/*
 * Turns an untyped map of strings into a map from SchemeId2 to LanguageCode, for callers that take
 * a plain function. A non-String key or value throws ClassCastException.
 */
package app.main

import app.metro.scheme2.SchemeId2
import app.parcel.LanguageCode

class PreferredLanguageConverter : (Map<*, *>) -> Any {

    override fun invoke(map: Map<*, *>): Any {

        val list = ArrayList<Pair<SchemeId2, LanguageCode>>(map.size)
        for (entry in map) {
            val key = SchemeId2(entry.key as String)
            val value = LanguageCode(entry.value as String)
            list.add(Pair(key, value))
        }
        return list.toMap()
    }

    companion object {
        val CONVERTER = PreferredLanguageConverter()
    }
}
