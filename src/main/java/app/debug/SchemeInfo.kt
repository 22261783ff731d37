/*
 * Scheme id, name and version for the panel; only name may be null.
 */
package app.debug

internal data class SchemeInfo(val id: String, val name: String?, val version: String)
