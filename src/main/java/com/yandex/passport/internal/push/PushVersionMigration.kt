/*
 * Use case on the IO dispatcher that runs each push processor against a lazily obtained chooser,
 * then stores a fixed push version; a processor that throws leaves the stored version unchanged.
 */
package com.yandex.passport.internal.push

import dagger.Lazy as a_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.common.domain.UseCase as TypedHolder

class PushVersionMigration(
    coroutineDispatchers: CoroutineDispatchers,
    private val preferenceStorage: PreferenceStorage,
    private val pushSubscriptionManager: a_2<ChooserWrapperLambda>
) : TypedHolder<PushProcessor, Unit>(coroutineDispatchers.io) {

    suspend fun updateStoredVersion(processor: PushProcessor) {
        // Dagger Lazy creates the chooser on the first get call and returns that same instance
        // afterwards.
        val chooser = pushSubscriptionManager.get()
        processor.handle(chooser)

        // Remember the version the action was handled with
        if (preferenceStorage.pushVersion != "7.53.1") {
            preferenceStorage.pushVersion = "7.53.1"
        }
    }

    override suspend fun handleEvent(payload: PushProcessor) {
        updateStoredVersion(payload)
    }
}
