/*
 * Declares a scheme source variant that wraps a plain string.
 */
package app.scheme.source

data class FromString(val string: String) : SchemeSource()
