package util.lambda

import java.util.UUID

// Kind 0 yields a random UUID string, every other kind yields null.
class UuidProvider(val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> UUID.randomUUID().toString()
            1 -> null
            else -> null
        }
    }

    /**
     * NULL_VALUE and DEFAULT_NULL_VALUE behave the same; both always return null.
     */
    companion object {
        @JvmField
        val RANDOM_ID = UuidProvider(0)
        @JvmField
        val NULL_VALUE = UuidProvider(1)
        @JvmField
        val DEFAULT_NULL_VALUE = UuidProvider(2)
    }
}
