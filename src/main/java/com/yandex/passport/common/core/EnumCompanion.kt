package com.yandex.passport.common.core

/**
 * The type R8 gave the companion of the library's enums where a `when` table reads it
 * (`flags/experiments/ExperimentSwitchMap`); it has no members.
 */
interface EnumCompanion
