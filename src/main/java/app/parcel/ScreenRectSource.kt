package app.parcel

/** A rectangle on the screen (the scheme's focus area), in pixels. */
abstract class ScreenRectSource
