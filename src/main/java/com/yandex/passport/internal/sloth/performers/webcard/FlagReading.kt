package com.yandex.passport.internal.sloth.performers.webcard

import com.yandex.passport.internal.flags.FlagKey
import com.yandex.passport.internal.flags.FlagRepository

/** A boolean flag's value, as the web card's performers read it. */
internal fun FlagRepository.getBoolean(flag: FlagKey<Boolean>): Boolean = get(flag)
