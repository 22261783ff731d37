package app.serialization

import nd.p0_2

/**
 * Descriptor builder for a sealed serializer: [b] 0 adds the "type" and "value" elements,
 * any other value adds one element per registered subclass serializer.
 */
class e_2(@JvmField val c: f_2, @JvmField val b: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val builder = o as ld.a_2
        return when (b) {
            // Mode 0 builds the outer descriptor. Its "value" element reuses this class in mode 1
            // to list the subclasses.
            0 -> {
                ld.a_2.a(builder, "type", p0_2.b)
                ld.a_2.a(
                    builder,
                    "value",
                    R8.e_2.k(
                        "kotlinx.serialization.Sealed<" + c.a.k() + ">",
                        ld.i_2.g,
                        arrayOf<ld.g_2>(),
                        e_2(c, 1)
                    )
                )
                builder.b = c.b
                Unit
            }
            else -> {
                // Each subclass element is named by its map key, so element order follows the
                // map's iteration order.
                for (entry in c.e.entries) {
                    ld.a_2.a(builder, entry.key as String, (entry.value as a_2).getDescriptor())
                }
                Unit
            }
        }
    }
}
