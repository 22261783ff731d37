package app.parcel.reader

/**
 * The program's list helpers; the library helpers R8 merged into this class stand in
 * UtilsMerged.kt, out of the build.
 */
abstract class Utils {

    companion object {

        /** The values of the [properties] that [predicate] accepts, in their order (a billboard's audit pixel URLs of one kind). */
        @JvmStatic
        fun transformAll(properties: List<com.yandex.runtime.KeyValuePair>, predicate: (Any?) -> Any?): List<String> =
            properties.filter { predicate(it) == true }.map { it.value }
    }
}
