package app.showcase

/** A showcase banner's background: an image by URL, a solid colour, or the layout's own. */
abstract class Background {
    companion object {
        /** No background of the banner's own: the layout's stays. */
        @JvmField
        val DEFAULT: Background = object : Background() {
            override fun toString(): String = "Default"
        }
    }
}
