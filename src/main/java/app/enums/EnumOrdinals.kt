package app.enums

/**
 * The ordinal of an enum constant that R8 turned into an int (the constant's ordinal + 1; 0 is
 * null).
 */
object EnumOrdinals {
    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1
}
