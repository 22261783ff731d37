package com.yandex.passport.internal.push

import Fa.a_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.storage.PreferenceStorage
import app.dispatch.TypedHolder

class PushVersionMigration(
    coroutineDispatchers: CoroutineDispatchers,
    private val preferenceStorage: PreferenceStorage,
    private val pushSubscriptionManager: a_2<ChooserWrapperLambda>
) : TypedHolder<PushProcessor>(coroutineDispatchers.io) {

    /**
     * The version is stored only after handle() returns, so a throwing action leaves it unchanged.
     */
    suspend fun updateStoredVersion(processor: PushProcessor) {
        val chooser = pushSubscriptionManager.get()
        processor.handle(chooser)

        // Remember the version the action was handled with
        if (preferenceStorage.pushVersion != "7.53.1") {
            // Written only when it differs, avoiding a redundant storage write.
            preferenceStorage.pushVersion = "7.53.1"
        }
    }

    override suspend fun handleEvent(payload: PushProcessor) {
        updateStoredVersion(payload)
    }
}
