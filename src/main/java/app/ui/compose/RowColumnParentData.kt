/*
 * Holds a weight, a fill flag and an optional cross-axis alignment as a value object, whose
 * equality and hash both use all three fields.
 */
package app.ui.compose

import util.StringBuilderHelper

class RowColumnParentData {
    @JvmField var weight: Float = 0.0f
    @JvmField var fill: Boolean = true
    @JvmField var crossAxisAlignment: M4.c_2? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowColumnParentData) return false
        // compareTo rather than == makes two NaN weights equal and keeps 0.0 apart from -0.0, in
        // line with Float.hashCode.
        return weight.compareTo(other.weight) == 0 &&
            fill == other.fill &&
            crossAxisAlignment == other.crossAxisAlignment
    }

    override fun hashCode(): Int {
        val result = StringBuilderHelper.mixHash(weight.hashCode() * 31, 31, fill)
        return (result + (crossAxisAlignment?.hashCode() ?: 0)) * 31
    }

    override fun toString(): String =
        "RowColumnParentData(weight=$weight, fill=$fill, crossAxisAlignment=$crossAxisAlignment, flowLayoutData=" +
            "null)"
}
