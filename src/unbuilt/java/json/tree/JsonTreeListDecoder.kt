/*
 * Decodes a JSON array by using each index, as a string, as the element name and parsing it back
 * to fetch the item.
 */
package json.tree

import app.json3.JsonArray
import app.json3.JsonConverter
import app.json3.JsonElement
import descriptors.SerialDescriptorElement

internal class JsonTreeListDecoder(
    json: JsonConverter,
    override val value: JsonArray
) : AbstractJsonTreeDecoder(json, null) {

    private val size: Int = value.content.size
    private var currentIndex = -1

    override fun elementName(descriptor: SerialDescriptorElement, index: Int): String = index.toString()
    override fun getElementAt(tag: String): JsonElement = value.content[tag.toInt()]
    override fun decodeElementIndex(descriptor: SerialDescriptorElement): Int {
        // Yields 0 through size-1 in order, then -1; an empty array gives -1 at once.
        if (currentIndex < size - 1) return ++currentIndex
        return -1
    }
}
