package com.yandex.passport.internal.ui.common.web

/**
 * Written (R8 name, in no file): the web UI value that `app.ads.availability.DependencyFactory` 5
 * hands to [com.yandex.passport.internal.sloth.p_2]; nothing reads a member of it.
 */
class a_2
