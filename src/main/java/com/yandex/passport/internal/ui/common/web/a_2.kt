package com.yandex.passport.internal.ui.common.web

/**
 * The web UI value that `app.ads.availability.DependencyFactory` 5 hands to
 * [com.yandex.passport.internal.sloth.p_2]; nothing reads a member of it (R8's name).
 */
class a_2
