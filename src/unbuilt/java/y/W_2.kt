package y

class W_2 {

    val a = graphics.shape.F_2.c(4284900966L)
    val b = B.J_2(0.0f, 0.0f, 0.0f, 0.0f)

    /**
     * Equality uses only a and b, so every default-built W_2 equals any other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as W_2
        if (a != other.a) return false
        if (b != other.b) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash combines the same two fields, keeping it consistent with equals.
        return a.hashCode() * 31 + b.hashCode()
    }

    override fun toString(): String {
        return "OverscrollConfiguration(" +
                "glowColor=$a, " +
                "drawPadding=$b" +
                ")"
    }
}
