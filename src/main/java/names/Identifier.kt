package names

/** A simple name (of a class, member or annotation). */
data class Identifier(val name: String) {
    fun asString(): String = name
}
