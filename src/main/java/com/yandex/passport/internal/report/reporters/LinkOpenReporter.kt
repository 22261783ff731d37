/*
 * Reports that a link was opened as one StartLinkHandling event, carrying the uid, the Uri and the
 * link mode. It does not override isReportingEnabled. It keeps eventReporter as a public property
 * besides handing it to the base.
 */
package com.yandex.passport.internal.report.reporters

import android.net.Uri
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.links.ChooserRenderLambda as LinkMode
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.PushFactoryParam
import com.yandex.passport.internal.report.StartLinkHandling
import app.dispatch.TypedHolder

internal class LinkOpenReporter(val eventReporter: EventReporter) : TypedHolder(eventReporter) {

    /**
     * All three arguments are non-null. Each goes into its own param in argument order.
     */
    fun reportLinkOpened(uid: Uid, uri: Uri, mode: LinkMode) {
        reportVarargEvent(StartLinkHandling, PushExtraParam(uid), KeyValueParam(uri), PushFactoryParam(mode))
    }
}
