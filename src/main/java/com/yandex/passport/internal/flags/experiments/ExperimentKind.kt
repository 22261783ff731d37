package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.common.core.EnumCompanion

/**
 * The kinds of an experiment (`ExperimentSwitchMap`, kotlinc's `when` table over it, fills four
 * slots). Their names are this build's, after the ordinal positions the table reads.
 */
enum class ExperimentKind {
    KIND_0,
    KIND_1,
    KIND_2,
    KIND_3;

    companion object : EnumCompanion
}
