package com.yandex.passport.internal.sloth

/**
 * What `app.ads.availability.DependencyFactory` 5 binds, made of the configuration value and the
 * web UI value it is given (R8's name).
 */
class p_2(
    val config: com.yandex.passport.internal.config.h_2,
    val web: com.yandex.passport.internal.ui.common.web.a_2,
)
