package com.yandex.passport.sloth

/**
 * A report that the sloth screen hands its session's reporter, its [value] (what happened, e.g. the
 * wish the screen's user made) and R8's [kind] of the report (20: a screen's wish, the one kind its
 * maker gives). `sloth/ui/WishForwarder` makes it.
 */
class SlothReport(val value: String, val kind: Int) {
    override fun toString() = "SlothReport(value=$value, kind=$kind)"
}
