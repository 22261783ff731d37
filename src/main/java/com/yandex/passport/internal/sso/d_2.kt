package com.yandex.passport.internal.sso

/**
 * An item of the sign-in library's account sharing between apps (SSO; R8's `sso.d_2`; inferred
 * from `app/ui/SortComparator` kind 18 alone, which orders them by [e], last first). What it is and
 * what [e] holds, nothing here shows (a name, as the comparator's lines read it: a guess). Nothing makes
 * one.
 */
internal class d_2(@JvmField val e: String)
