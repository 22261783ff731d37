package ui.delegate

import kotlin.jvm.internal.PropertyReference1Impl

/** The `item` property of [ItemWithPosition], as a function over any receiver. */
object ItemPropertyReference {
    @JvmField
    val ITEM = object : PropertyReference1Impl(ItemWithPosition::class.java, "item", "getItem()Ljava/lang/Object;", 0) {
        override fun get(receiver: Any?): Any? = (receiver as ItemWithPosition).item
    }
}
