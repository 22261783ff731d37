/*
 * Pairs a native scheme with its id; instances compare by identity only.
 */
package app.metro.scheme2

import com.yandex.metrokit.scheme_manager.Scheme

class SchemeEntry(val id: SchemeId, val scheme: Scheme)
