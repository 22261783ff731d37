package com.yandex.passport.internal.social.esia

import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.internal.usecase.SelectPictureParams
import com.yandex.passport.internal.usecase.SelectPushPictureUseCase
import com.yandex.passport.internal.usecase.ui.PicturePushUrlParams
import com.yandex.passport.internal.usecase.ui.PicturePushUrlUseCase
import com.yandex.passport.sloth.data.PictureSelection
import com.yandex.passport.sloth.data.PictureSuccess
import com.yandex.passport.sloth.data.SlothAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * A picture push's command ([command], its data the user's pick) handled for the state services'
 * sign-in (the web card's frames `WebCard{Esia,EsiaLoad,EsiaPage}Continuation` name it and its three
 * steps, a guess from what they keep): its page ([loadPage]), the pick sent to the push's track
 * ([handleCommand]) and the answer waited for ([loadResult]).
 */
internal class EsiaRepository(
    private val selectPushPictureUseCase: SelectPushPictureUseCase,
    private val picturePushUrlUseCase: PicturePushUrlUseCase,
) {
    /** The picture push's command to answer. */
    var command: SlothAction? = null

    private val result = MutableStateFlow<Result<PictureSuccess>?>(null)

    /** Sends the pick of [command] to its track (frame `WebCardEsiaContinuation`); null without a pick. */
    @JvmName("handleCommand")
    suspend fun handleCommand(): Result<PictureSuccess>? {
        val command = command ?: return null
        val response = command.data as? PictureSelection ?: return null
        val trackId = command.trackId ?: return null
        return selectPushPictureUseCase.runOnDispatcher(SelectPictureParams(response.selectedPicture, command.uid, trackId))
            .also { result.value = it }
    }

    /** The pick's answer, once [handleCommand] has one (frame `WebCardEsiaLoadContinuation`). */
    @JvmName("loadResult")
    suspend fun loadResult(): Result<PictureSuccess> = result.filterNotNull().first()

    /** The push's page of [command], tried again up to [retries] times on failure (frame `WebCardEsiaPageContinuation`). */
    @JvmName("loadPage")
    suspend fun loadPage(command: SlothAction?, retries: Int): Result<UrlHolder> {
        command ?: return Result.failure(IllegalStateException("No picture push"))
        val page = picturePushUrlUseCase.runOnDispatcher(
            PicturePushUrlParams(command.trackId, command.variant, command.language, command.uid)
        )
        return if (page.isFailure && retries > 0) loadPage(command, retries - 1) else page
    }
}
