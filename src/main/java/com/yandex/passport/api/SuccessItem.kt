/*
 * Holds an item and optional params as an auth outcome, equal only when both the item and the
 * params match.
 */
package com.yandex.passport.api

class SuccessItem(
    val item: String,
    val params: String?
): AuthOutcome {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessItem) return false

        if (item != other.item) return false
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        // A null params adds 0, so the hash is then just 31 times the item's hash.
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SuccessItem(item=$item, params=$params)"
    }
}
