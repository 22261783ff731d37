package com.yandex.passport.api

/** One partition of accounts that a filter lets through, named by its id. */
data class FilterItem(val itemId: String) {
    companion object {
        const val DEFAULT_VALUE = "default"
        const val SECONDARY_VALUE = "secondary"
    }
}
