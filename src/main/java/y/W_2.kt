/*
 * Value holder for a fixed colour and an all-zero PaddingValues, with equality and hashing over
 * both and a toString that names them glowColor and drawPadding.
 */
package y

import androidx.compose.ui.unit.dp

class W_2 {

    val a = androidx.compose.ui.graphics.Color(4284900966L)
    val b = androidx.compose.foundation.layout.PaddingValues(0.0f.dp, 0.0f.dp, 0.0f.dp, 0.0f.dp)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as W_2
        if (a != other.a) return false
        if (b != other.b) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines both fields with the usual 31 multiplier, in line with equals comparing a and
        // b.
        return a.hashCode() * 31 + b.hashCode()
    }

    override fun toString(): String {
        return "OverscrollConfiguration(" +
                "glowColor=$a, " +
                "drawPadding=$b" +
                ")"
    }
}
