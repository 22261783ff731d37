package com.yandex.passport.internal.properties

/** Whether the relogin's login may be edited (the relogin actor reads `LoginProperties.reloginProperties.editable`). */
class ReloginProperties(@JvmField val editable: Boolean)
