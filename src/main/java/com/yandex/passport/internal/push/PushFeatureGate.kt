package com.yandex.passport.internal.push

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.flags.FlagRepository

/**
 * Whether the library's pushes are on, by its flags and the time (`common/ServiceFactory` id 14
 * builds it). No caller reads a member yet.
 */
class PushFeatureGate(val clock: Clock, val flagRepository: FlagRepository)
