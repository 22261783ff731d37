package com.yandex.passport.sloth

/**
 * Written (in no file; `sloth/ui/WishForwarder` makes it): a report that the sloth screen hands its
 * session's reporter, its [value] (what happened, e.g. the wish the screen's user made) and R8's
 * [kind] of the report (20: a screen's wish, the one kind its maker gives).
 */
class SlothReport(val value: String, val kind: Int) {
    override fun toString() = "SlothReport(value=$value, kind=$kind)"
}
