/*
 * Runs the authorize use case for a track and routes the outcome: success posts the possibly null
 * account to messageEvent, while failure is logged when logging is enabled and then mapped into
 * errorEvent.
 */
package com.yandex.passport.internal.ui.authbytrack

import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.usecase.authorize.TrackIdParams

internal suspend fun AuthByTrackViewModel.authorizeByTrack(trackId: TrackId) {
    authorizeUseCase(TrackIdParams(trackId)).fold({ account: MasterAccount? ->
        messageEvent.value = account
    }, {
        if (Logger2.controller.isEnabled()) {
            Logger2.log(LogLevel2.ERROR, null, "Error authorize by track", it)
        }
        // The failure is translated through the message keys registered on the view model's
        // errorMapper.
        errorEvent.value = errorMapper.map(it)
    })
}
