package com.yandex.passport.internal.properties

/** Written (in no file; the relogin actor reads `LoginProperties.reloginProperties.editable`): whether the relogin's login may be edited. */
class ReloginProperties(@JvmField val editable: Boolean)
