/*
 * A solid colour background, printed as SolidColor(color=...).
 */
package app.showcase

import app.parcel.ColorData

data class ColorBackground(val color: ColorData) : Background() {
    override fun toString(): String = "SolidColor(color=$color)"
}
