package app.ui.compose

import androidx.compose.ui.Alignment

/** A row child's cross-axis alignment, a vertical one (R8's merged name; ContentNode sets it). */
class WebAuthnIntentHolder(val alignment: Alignment.Vertical) : M4.c_2() {
    override fun equals(other: Any?): Boolean = other is WebAuthnIntentHolder && other.alignment == alignment

    override fun hashCode(): Int = alignment.hashCode()
}
