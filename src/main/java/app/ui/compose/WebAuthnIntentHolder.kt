package app.ui.compose

import androidx.compose.ui.Alignment

/** Written (R8's merged name; ContentNode sets it): a row child's cross-axis alignment, a vertical one. */
class WebAuthnIntentHolder(val alignment: Alignment.Vertical) : M4.c_2() {
    override fun equals(other: Any?): Boolean = other is WebAuthnIntentHolder && other.alignment == alignment

    override fun hashCode(): Int = alignment.hashCode()
}
