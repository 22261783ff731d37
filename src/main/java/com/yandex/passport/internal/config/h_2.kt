package com.yandex.passport.internal.config

/**
 * The sign-in configuration value that `app.ads.availability.DependencyFactory` 5 hands to
 * [com.yandex.passport.internal.sloth.p_2]; nothing reads a member of it.
 */
class h_2
