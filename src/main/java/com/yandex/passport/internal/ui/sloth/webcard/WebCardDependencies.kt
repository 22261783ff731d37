/*
 * Groups what the web card code needs: the MVIKotlin store factory, the event client, two
 * reporters, the input parameters, the push service and the picture-selection use case. It only
 * holds constructor values and does no work itself, and callers read each one through its public
 * property.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.internal.push.PushService
import com.yandex.passport.internal.report.reporters.DataReporter
import com.yandex.passport.internal.report.reporters.CustomEventReporter as EventReporter
import com.yandex.passport.internal.sloth.performers.webcard.WebCardClient
import com.yandex.passport.internal.usecase.SelectPushPictureUseCase
import com.arkivanov.mvikotlin.core.store.StoreFactory

internal class WebCardDependencies(
    val apiClient: StoreFactory,
    val webCardEventSender: WebCardClient,
    val webCardReporter: DataReporter,
    val webCardInputParams: WebCardInputParams,
    val webAmReporter: EventReporter,
    val notificationHelper: PushService,
    val selectPushPictureUseCase: SelectPushPictureUseCase,
)
