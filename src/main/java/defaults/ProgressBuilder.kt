package defaults

/**
 * The public progress builder, left at its defaults: the library's own progress, shown at once (the
 * delete screen's relogin makes one and builds it, `DeleteScreen`).
 */
class ProgressBuilder {
    var delay: Long = 0
}
