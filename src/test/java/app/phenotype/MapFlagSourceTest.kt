package app.phenotype

import org.junit.Assert.assertSame
import org.junit.Test

class MapFlagSourceTest {

    // The context is set once and then returned to every later call.
    @Test
    fun requireContextReturnsTheSetContext() {
        val context = MapFlagSource(emptyMap<String, Any>()).requireContext()
        assertSame(FlagContextHolder.instance, context)
        assertSame(context, MapFlagSource(emptyMap<String, Any>()).requireContext())
    }
}
