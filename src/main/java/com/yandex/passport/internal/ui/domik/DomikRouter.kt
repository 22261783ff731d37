package com.yandex.passport.internal.ui.domik

/**
 * Written (no file holds it): the router of the domik flow's screens, which its view models hold.
 * [restart] takes the flow back to its first step; the host that shows the steps ([DomikActivity])
 * holds none yet, so there is no step to go back from.
 */
open class DomikRouter {

    open fun restart() = Unit
}
