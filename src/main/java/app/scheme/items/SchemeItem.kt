package app.scheme.items

import app.metro.scheme2.SchemeInfo

/** A scheme's row, which gives its scheme (app.intents.ActionMapper 4). */
data class SchemeItem(val scheme: SchemeInfo)
