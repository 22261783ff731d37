package app.scheme.util

import app.metro.scheme2.SchemeEntry

/** The version of the entry's scheme data, or null without an entry. */
fun schemeRevision(entry: SchemeEntry?): String? = entry?.scheme?.summary?.version
