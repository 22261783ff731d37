package com.yandex.passport.api

/**
 * A read-only list of filter items. DEFAULT_FILTERS points to the shared FilterDefaults instance.
 */
interface OptionList : Iterable<FilterItem> {
    companion object {
        @JvmField
        val DEFAULT_FILTERS: FilterDefaults = FilterDefaults.instance
    }
}
