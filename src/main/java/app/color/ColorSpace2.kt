/*
 * Defines an abstract color space identified by a name, a packed model value and an id, with
 * subclasses supplying component ranges, RGB packing, luminance and conversion. Equality and
 * hashing combine all three identity fields, and models are compared through ColorModelUtils
 * rather than with ==. The init block rejects an empty name and any id outside -1..63.
 */
package app.color

import util.StringBuilderHelper

abstract class ColorSpace2(val name: String, val model: Long, val id: Int) {

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    open fun isWideGamut(): Boolean = false

    abstract fun packRgb(red: Float, green: Float, blue: Float): Long

    abstract fun getLuminance(red: Float, green: Float, blue: Float): Float

    abstract fun convert(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace2): Long

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means two different subclasses are never equal, even when their
        // name, model and id match.
        if (other == null || javaClass != other.javaClass) return false
        val colorSpace3 = other as ColorSpace2
        return id == colorSpace3.id && name == colorSpace3.name && ColorModelUtils.isSameModel(
            model,
            colorSpace3.model
        )
    }

    override fun hashCode(): Int {
        val result = name.hashCode() * 31
        // Folds the model into the name hash, then adds the id
        return StringBuilderHelper.mixHash(result, 31, model) + id
    }

    final override fun toString(): String =
        "$name (id=$id, model=" + ColorModelUtils.describe(model) + ")"

    init {
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and must contain at least 1 character"
        }
        // Only -1 and 0..63 pass: for example, 64 and -2 both throw IllegalArgumentException.
        require(id in -1..-1 || id in 0..63) { "The id must be between -1 and 63" }
    }
}
