package app.layout

import geometry.ScreenRect

/** A rect on the screen with the style its layout draws it in (SchemeStepFunction 6). */
data class StyledRect(val rect: ScreenRect, val style: Int)
