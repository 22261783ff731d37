package utils

import android.content.Context

/**
 * The start of an avatar's cache key, which keeps one app's cached avatars apart from another's:
 * its package name (a guess). The logout sheet's avatar names it.
 */
fun Context.avatarUrlPrefix(): String = "$packageName:"
