package app.json

import com.squareup.moshi.JsonAdapter as ValueAdapter
import kotlin.reflect.KParameter as ReflectParameter
import kotlin.reflect.KProperty1 as ReflectProperty

/**
 * Links one JSON key to a property, its adapter and, when present, a constructor parameter
 * (Moshi's Kotlin adapter's binding: R8's adapter and reflection names are Moshi's and Kotlin's).
 */
class JsonBinding<out T : Any>(
    /**
     * The key name for the JSON property.
     */
    val jsonName: String,
    /**
     * The adapter to encode or decode the property.
     */
    val adapter: ValueAdapter<out T?>,
    /**
     * The property that uses this binding.
     */
    val property: ReflectProperty<*, *>,
    /**
     * The parameter bound to this property, or null if there is none.
     */
    val parameter: ReflectParameter?,
    /**
     * The index of this property.
     */
    val propertyIndex: Int
) {
    override fun toString(): String = "Binding(" +
            "jsonName=$jsonName, " +
            "adapter=$adapter, " +
            "property=$property, " +
            "parameter=$parameter, " +
            "propertyIndex=$propertyIndex" +
            ')'

    /**
     * The type argument is ignored: bindings with equal fields are equal whatever T is.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonBinding<*>) return false

        return jsonName == other.jsonName &&
                adapter == other.adapter &&
                property == other.property &&
                parameter == other.parameter &&
                propertyIndex == other.propertyIndex
    }

    override fun hashCode(): Int {
        var result = jsonName.hashCode()
        result = 31 * result + adapter.hashCode()
        result = 31 * result + property.hashCode()
        // A missing parameter contributes 0, so two bindings without parameters hash alike.
        result = 31 * result + (parameter?.hashCode() ?: 0)
        result = 31 * result + propertyIndex.hashCode()
        return result
    }
}
