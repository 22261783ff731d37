package com.yandex.passport.internal.sloth

/**
 * Written (R8 name, in no file): what `app.ads.availability.DependencyFactory` 5 binds, made of the
 * configuration value and the web UI value it is given.
 */
class p_2(
    val config: com.yandex.passport.internal.config.h_2,
    val web: com.yandex.passport.internal.ui.common.web.a_2,
)
