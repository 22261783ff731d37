/*
 * Holds a url and its purpose as a view state. Two states are equal only when both strings match,
 * and the hash is 31 times the url's hash plus the purpose's hash.
 */
package com.yandex.passport.api

class OpenUrl(
    val url: String,
    val purpose: String
): ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenUrl) return false

        if (url != other.url) return false
        if (purpose != other.purpose) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + purpose.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenUrl(url=$url, purpose=$purpose)"
    }
}
