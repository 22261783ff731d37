package app.serialization

/**
 * A json text as read, for a result that tells it could not be parsed (draberix.LogListJsonMalformed);
 * it describes itself by its text.
 */
class JsonValue(val content: String) {
    override fun toString(): String = content
}
