package params

/** ComponentFactory 16's function reference: name/value pairs as a parameter map (a later name wins). */
class MapBuilder private constructor() : (Any) -> Map<Any?, Any?> {
    override fun invoke(p1: Any): Map<Any?, Any?> = (p1 as Iterable<Pair<Any?, Any?>>).toMap()

    companion object {
        @JvmField val INSTANCE = MapBuilder()
    }
}
