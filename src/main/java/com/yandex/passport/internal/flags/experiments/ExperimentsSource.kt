package com.yandex.passport.internal.flags.experiments

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes

/**
 * Where the experiments come from (`di/module/MultiFeatureProvider` id 2 takes it from its module
 * for [ExperimentsProvider]). Nothing reads a member of it.
 */
class ExperimentsSource() {
    /**
     * The graph's form (`app/di/SwitchingProvider` 8, R8's `flags.experiments.r_2`; that it is this class is
     * a guess): over the context and the library's coroutine scopes and dispatchers. Nothing reads a member.
     */
    constructor(context: Context, coroutineScopes: CoroutineScopes, coroutineDispatchers: CoroutineDispatchers) : this()
}
