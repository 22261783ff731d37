package com.yandex.passport.internal.flags.experiments

/**
 * Written (no file holds it; `provider/ProviderComponents` holds one): the experiments in force: the names
 * of the flags they set ([flagNames]; `MultiCaseFunction` 22 dumps those flags' values).
 */
class ExperimentsConfig(val flagNames: Set<String> = emptySet())
