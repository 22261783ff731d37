package com.yandex.passport.internal.sso.announcing

/**
 * Written (no file holds it; `SsoComponents` holds one): tells the other apps that share accounts of
 * a change. None of them is here and no file calls a member of it, so it has none.
 */
internal class SsoAnnouncer
