/*
 * Holds one style id as an immutable value.
 */
package providers

import app.metro.scheme2.StyleId

class StyleHolder(val style: StyleId)
