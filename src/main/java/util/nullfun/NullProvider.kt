package util.nullfun

import kotlin.jvm.functions.Function0
internal class NullProvider : Function0<Any?> {

    override fun invoke(): Any? {
        return null
    }

    companion object {
        /**
         * Shared stateless instance, since every call only returns null.
         */
        @JvmField
        val NULL = NullProvider()
    }
}
