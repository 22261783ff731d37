package com.yandex.passport.internal.flags.experiments

/**
 * Written (no file holds it; `provider/ProviderComponents` holds one): the experiments in force. No file reads a
 * member of it.
 */
class ExperimentsConfig
