package converters

/** ComponentFactory 24's function reference: a model's entries as a list of its values. */
class ModelConverter private constructor() : (Any) -> List<Any?> {
    override fun invoke(p1: Any): List<Any?> = (p1 as Map<*, *>).values.toList()

    companion object {
        @JvmField val INSTANCE = ModelConverter()
    }
}
