/*
 * A JSON primitive whose content is body.toString(), flagged as quoted or not. It may carry an
 * inline descriptor, which init requires to be inline, throwing IllegalArgumentException
 * otherwise. Equality and hashing ignore that descriptor.
 */
package app.json3

import java.io.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import json.tree.AccountItemModel

public class JsonLiteral internal constructor(
    body: Serializable,

    public val isString: Boolean,
    internal val inlineDescriptor: SerialDescriptor?
) : JsonPrimitive() {
    override val content: String = body.toString()

    init {
        require(inlineDescriptor == null || inlineDescriptor.isInline)
    }


    override fun equals(other: Any?): Boolean = other === this || other != null &&
        other::class == this::class &&
        other is JsonLiteral &&
        isString == other.isString &&
        content == other.content

    override fun hashCode(): Int = isString.hashCode() * 31 + content.hashCode()

    override fun toString(): String = if (isString) {
        // String content is quoted by appendQuoted; other content is printed raw.
        buildString { AccountItemModel.appendQuoted(content, this) }
    } else {
        content
    }
}
