/*
 * Holds cookies as an ordered list of string pairs, repeats allowed.
 */
package com.yandex.passport.sloth.dependencies

data class SlothAuthCookie(val cookies: List<Pair<String, String>>)
