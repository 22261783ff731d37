package com.yandex.passport.sloth.dependencies

/**
 * The element type is unchecked, so callers cast each binder themselves.
 */
internal data class SlothPerformConfiguration(val binders: List<*>)
