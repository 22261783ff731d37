package com.yandex.passport.internal.sso.announcing

/**
 * Tells the other apps that share accounts of a change (`SsoComponents` holds one). None of them is
 * here and nothing calls a member of it, so it has none.
 */
internal class SsoAnnouncer
