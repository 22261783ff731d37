/*
 * Serialization exception that keeps the list of missing required fields and, through the
 * secondary constructor, builds a message naming them and the type's serial name.
 */
package app.serialization

class b_2(
    @JvmField val missingFields: ArrayList<String>,
    message: String?,
    cause: b_2?
) : kotlinx.serialization.SerializationException(message, cause) {

    /**
     * Exactly one field, e.g. ["id"], gives the singular "Field 'id'" text; zero or several fields
     * print the whole list, such as "[a, b]", in the plural form.
     */
    constructor(
        serialName: String,
        fields: ArrayList<String>
    ) : this(
        fields,
        if (fields.size == 1)
            "Field '${fields[0]}' is required for type with serial name '$serialName', but it was missing"
        else
            "Fields $fields are required for type with serial name '$serialName', but they were missing",
        null
    )
}
