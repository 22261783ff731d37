/*
 * Typed stop id; data-class equality compares the wrapped string only.
 */
package app.metro.scheme2

data class StopId(val value: String)
