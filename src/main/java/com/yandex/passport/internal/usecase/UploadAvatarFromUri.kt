/*
 * Reads the image behind a content url and uploads it for one account. invoke parses the string as
 * a Uri, reads the whole stream and re-encodes the bytes with prepareAvatar. It sends them with
 * the mapped environment, account id and master token, then turns the response's avatar url into a
 * UrlHolder.
 */
package com.yandex.passport.internal.usecase

import android.net.Uri
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.data.network.AvatarUploadRequest
import com.yandex.passport.internal.PassportAccount

/**
 * Loads image from uri and sends to backend.
 **/
internal class UploadAvatarFromUri(
    private val useCase: UpdateAvatarUseCase,
    private val uri: String,
    private val owner: UpdateAvatarUseCase,
    private val account: PassportAccount
) {
    /**
     * Returns null only when openInputStream returns null; use closes the stream even if the
     * upload throws.
     */
    suspend operator fun invoke(): Result<UrlHolder>? {
        return useCase
            .context
            .contentResolver.openInputStream(Uri.parse(uri))
            ?.use {
                // The entire image is held in memory before prepareAvatar decodes it.
                val image = it.readBytes()
                owner.updateAvatarRequest.execute(
                    AvatarUploadRequest(
                        owner.environmentMapper.map(account.uid.environment),
                        account.accountId,
                        account.masterToken.value,
                        owner.prepareAvatar(image)
                    )
                ).map { response -> UrlHolder(response.avatarUrl) }
            }
    }
}
