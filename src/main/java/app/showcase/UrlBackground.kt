/*
 * A background taken from an image URL, printed as Image(url=...).
 */
package app.showcase

data class UrlBackground(val url: String) : Background() {
    override fun toString(): String = "Image(url=$url)"
}
