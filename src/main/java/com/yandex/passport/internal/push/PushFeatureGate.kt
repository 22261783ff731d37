package com.yandex.passport.internal.push

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.flags.FlagRepository

/**
 * Written (no file holds it; `common/ServiceFactory` id 14 builds it): whether the library's pushes
 * are on, by its flags and the time. No caller reads a member yet.
 */
class PushFeatureGate(val clock: Clock, val flagRepository: FlagRepository)
