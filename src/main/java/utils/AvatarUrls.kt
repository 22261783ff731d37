package utils

import android.content.Context

/**
 * Written (in no file; the logout sheet's avatar names it): the start of an avatar's cache key,
 * which keeps one app's cached avatars apart from another's: its package name (a guess).
 */
fun Context.avatarUrlPrefix(): String = "$packageName:"
