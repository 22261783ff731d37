package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.ResultParam
import com.yandex.passport.internal.report.Url
import com.yandex.passport.internal.report.reporters.UrlStringMapper
import com.yandex.passport.internal.ui.bouncer.model.ErrorWithThrowable
import com.yandex.passport.internal.ui.bouncer.model.OpenUrl

/** The account of [uid] is to be upgraded: its upgrade page is to be opened (`UpgradeUrlMiddleware`'s action). */
internal data class UpgradeAccount(val uid: Uid) : RouterAction

/**
 * The upgrade page of an account ([UpgradeAccount]) from the middleware's use case, reported as the
 * account upgrade reports its url; the bouncer ends opening it ([OpenUrl]), or with the actor's
 * error (`UpgradeUrlMiddleware` makes it, R8's name for its step).
 */
internal class UpgradeUrlEffect(
    private val middleware: UpgradeUrlMiddleware,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") label: Int,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(action: Any?, state: Any?): Any {
        val uid = (action as UpgradeAccount).uid
        return middleware.getUpgradeUrlUseCase.runOnDispatcher(uid)
            .also { middleware.reporter.reportVarargEvent(Url.event, PushExtraParam(uid), ResultParam(UrlStringMapper, it)) }
            .fold(
                { OpenUrl(it.url, UPGRADE) },
                { ErrorWithThrowable("UpgradeUrlActor", it.message ?: it.toString(), it) }
            )
    }

    private companion object {
        const val UPGRADE = "upgrade"
    }
}
