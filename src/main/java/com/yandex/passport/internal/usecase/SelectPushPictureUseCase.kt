package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.sloth.data.PictureSuccess
import kotlinx.coroutines.Dispatchers

/**
 * The use case that sends the picture the user picked on a picture push to the push's sign-in track
 * ([sendToTrack]: the account, the track and the pick, as `helper/AuthTrackHelper.sendAuthToTrack`
 * sends a selected 2fa picture; a guess; the web card's dependencies name it), answering the pick
 * once the track took it (the web card's view model's `fetch`, the ESIA repository's
 * `handleCommand`).
 */
internal class SelectPushPictureUseCase(
    private val sendToTrack: suspend (uid: Uid, trackId: String, selectedPicture: String) -> Result<Unit>,
) : UseCase<SelectPictureParams, PictureSuccess>(Dispatchers.IO) {

    override suspend fun handleEvent(params: SelectPictureParams): PictureSuccess {
        sendToTrack(params.uid, params.trackId, params.selectedPicture.toString()).getOrThrow()
        return PictureSuccess(params.selectedPicture)
    }
}
