package app.ui.compose

import androidx.compose.ui.Alignment

/** A column child's cross-axis alignment, a horizontal one (R8's merged name; CompositionNode sets it). */
class CommandEntry(val alignment: Alignment.Horizontal) : M4.c_2() {
    override fun equals(other: Any?): Boolean = other is CommandEntry && other.alignment == alignment

    override fun hashCode(): Int = alignment.hashCode()
}
