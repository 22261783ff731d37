/*
 * Pairs a variable name with a value whose type each subclass fixes at construction. The base
 * keeps both private and hands them out as String and Any.
 */
package app.error.wrap

import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject

/** A layout variable by its name and value, one class per kind (FunctionRefDispatcher 10 lists them). */
sealed class PropertyValue(private val name: String, private val value: Any) {
    fun name(): String = name

    /**
     * The value comes back untyped, so a caller needing its type casts it, for example to
     * JSONArray for an ArrayValue.
     */
    fun value(): Any = value
}

class ArrayValue(name: String, value: JSONArray) : PropertyValue(name, value)

class BooleanValue(name: String, value: Boolean) : PropertyValue(name, value)

class ColorValue(name: String, value: Int) : PropertyValue(name, value)

class DictValue(name: String, value: JSONObject) : PropertyValue(name, value)

class NumberValue(name: String, value: Double) : PropertyValue(name, value)

class IntegerValue(name: String, value: Long) : PropertyValue(name, value)

class StringValue(name: String, value: String) : PropertyValue(name, value)

class UrlValue(name: String, value: Uri) : PropertyValue(name, value)
