package com.yandex.passport.internal.ui.domik

/**
 * Written (no file holds it): the router of the domik flow's screens, which its view models hold.
 */
open class DomikRouter
