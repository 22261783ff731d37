package defaults

/**
 * Written (in no file; the delete screen's relogin makes one and builds it, `DeleteScreen`): the
 * public progress builder, left at its defaults: the library's own progress, shown at once.
 */
class ProgressBuilder {
    var delay: Long = 0
}
