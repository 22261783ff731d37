/*
 * Holds a list of binders of any element type; equality compares the whole list.
 */
package com.yandex.passport.sloth.dependencies

data class SlothPerformConfiguration(val binders: List<*>)
