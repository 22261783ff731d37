/*
 * Reports a ContinueClick event for an access choice, with one method per choice. Both methods
 * build the same five params in the same order and differ only in the string given to
 * PushFactoryParam. The class does not override isReportingEnabled, so whatever TypedHolder
 * returns applies.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.report.ContinueClick
import com.yandex.passport.internal.report.ErrorDetails
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.IntParam
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.PushFactoryParam
import app.dispatch.TypedHolder

internal open class AppsAccessReporter(eventReporter: EventReporter) : TypedHolder(eventReporter) {

    /**
     * Sends the "all_apps" variant; targetUid and scopes may be null and are handed to their
     * params as given.
     */
    fun reportAllAppsAccess(uid: Uid, targetUid: Uid?, scopes: ArrayList<*>?) {
        reportVarargEvent(
            ContinueClick,
            PushFactoryParam("all_apps", 29, false), PushExtraParam(uid), ErrorDetails(targetUid), IntParam(scopes, 4)
        )
    }

    /**
     * Same params as reportAllAppsAccess, with "this_app" in place of "all_apps".
     */
    fun reportThisAppAccess(uid: Uid, targetUid: Uid?, scopes: ArrayList<*>?) {
        reportVarargEvent(
            ContinueClick,
            PushFactoryParam("this_app", 29, false), PushExtraParam(uid), ErrorDetails(targetUid), IntParam(scopes, 4)
        )
    }
}
