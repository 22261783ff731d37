/*
 * Sets a stored account's upgrade status to NOT_NEEDED through UpgradeStatusWriter, without
 * reporting any event.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.common.domain.UseCase as TypedHolder
import com.yandex.passport.api.ThemeMode
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider

internal class SkipUpgradeUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val stashUpdater: UpgradeStatusWriter,
    private val accountsRetriever: SynchronizedAccountProvider
) : TypedHolder<Uid, Unit>(coroutineDispatchers.io) {
    override suspend fun handleEvent(args: Uid) {
        // A null lookup result means nothing is written for that uid.
        accountsRetriever.getAccount().findByUidObject(args)?.let {
            stashUpdater.updateUpgradeStatus(it, ThemeMode.NOT_NEEDED)
        }
    }
}
