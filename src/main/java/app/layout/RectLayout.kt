package app.layout

/** A layout that draws its rects in one style (SchemeStepFunction 6 reads it); the style is a style resource. */
class RectLayout(val style: Int)
