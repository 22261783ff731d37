package converters

import com.yandex.passport.api.impl.Environment
import com.yandex.passport.common.core.Environment as CoreEnvironment

/** The library's own environment for a public one: the one with the same id. */
val Environment.coreEnvironment: CoreEnvironment
    get() = CoreEnvironment.from(id)
