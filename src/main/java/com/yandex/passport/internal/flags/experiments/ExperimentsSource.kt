package com.yandex.passport.internal.flags.experiments

/**
 * Written (in no file; `di/module/MultiFeatureProvider` id 2 takes it from its module for
 * [ExperimentsProvider]): where the experiments come from. No file reads a member of it.
 */
class ExperimentsSource
