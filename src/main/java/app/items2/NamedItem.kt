/*
 * Base for named items that subclasses rank; toString always returns the name.
 */
package app.items2

abstract class NamedItem(val name: String, val visible: Boolean) {
    var owner: ItemGroup? = null
    var rank: Long = -1

    abstract fun computeRank(): Long

    final override fun toString(): String = name
}
