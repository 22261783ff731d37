package com.yandex.passport.internal.flags.experiments

/**
 * The experiments in force (`provider/ProviderComponents` holds one): the names of the flags they set
 * ([flagNames]; `MultiCaseFunction` 22 dumps those flags' values).
 */
class ExperimentsConfig(val flagNames: Set<String> = emptySet())
