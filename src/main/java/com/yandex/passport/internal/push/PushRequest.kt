package com.yandex.passport.internal.push

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Uid

/**
 * One account's push subscription exchange (the push frames `ServiceContinuationC` and
 * `PushSyncContinuation3` keep it): the account [uid], its [masterToken] and the host's [pushTokens] to
 * register for it (or drop).
 */
internal class PushRequest(val uid: Uid, val masterToken: MasterToken, val pushTokens: Collection<String>)
