/*
 * Replaces an account's avatar with an image read from a content url. updateAvatar finds the
 * account and reads and uploads the image on the io dispatcher through UploadAvatarFromUri. After
 * the upload it synchronizes the account. UploadAvatarFromUri calls back into prepareAvatar, which
 * decodes the bytes and shrinks images larger than 7 MiB. It then re-encodes them as JPEG on the
 * default dispatcher. A missing account, a missing stream and a SecurityException each come back
 * as a failed Result instead of being thrown.
 */
package com.yandex.passport.internal.usecase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.data.network.UpdateAvatarRequest
import com.yandex.passport.internal.core.accounts.AccountSynchronizer
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.IOException

internal class UpdateAvatarUseCase(
    val context: Context,
    val coroutineDispatchers: CoroutineDispatchers,
    val updateAvatarRequest: UpdateAvatarRequest,
    val accountsRetriever: SynchronizedAccountProvider,
    val accountSynchronizer: AccountSynchronizer,
    val environmentMapper: EnvironmentDataMapper
) : UseCase<UidUrlParams, Result<UrlHolder>>(coroutineDispatchers.main) {
    override suspend fun handleEvent(event: UidUrlParams): Result<UrlHolder> {
        return updateAvatar(event)
    }

    @JvmName("updateAvatar")
    suspend fun updateAvatar(
        params: UidUrlParams
    ): Result<UrlHolder> {
        // A missing account returns early, before any stream is opened or request is sent.
        val account = (accountsRetriever.getAccount().findByUid(params.uid)
            ?: return Result.failure(AccountNotFoundException(params.uid)))
        val result = try {
            withContext(coroutineDispatchers.io) {
                // invoke yields null when the content resolver gives no stream; that null becomes
                // the IOException "Illegal url".
                UploadAvatarFromUri(this@UpdateAvatarUseCase, params.url.url, this@UpdateAvatarUseCase, account)
                    .invoke()
            } ?: return Result.failure(IOException("Illegal url"))
        } catch (e: SecurityException) {
            // Wrapping the SecurityException in an IOException gives callers a single failure type
            // for unreadable input.
            return Result.failure(IOException(e))
        }
        // Runs whenever the upload produced a Result, including a failed one; it is skipped only
        // by the early returns above.
        accountSynchronizer.synchronize(account.androidAccount, true)
        return result
    }

    suspend fun prepareAvatar(image: ByteArray): ByteArray {
        // A null bitmap means the bytes are not a decodable image, so the IOException propagates
        // to the upload's caller.
        val originalBitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
            ?: throw IOException("Unable to decode image")
        // Images larger than 7 MiB are scaled so that the longer side is 1000 px
        val scaledBitmap =
            if (image.size <= 7340032) {
                originalBitmap
            } else {
                val width: Int
                val height: Int
                if (originalBitmap.width > originalBitmap.height) {
                    width = 1000
                    // Dividing as Float before multiplying keeps the ratio from truncating to
                    // zero; toInt then drops the fraction.
                    height = (1000.toFloat() / originalBitmap.width * originalBitmap.height).toInt()
                } else {
                    // Square images take this branch and become 1000x1000.
                    height = 1000
                    width = (1000.toFloat() / originalBitmap.height * originalBitmap.width).toInt()
                }
                Bitmap.createScaledBitmap(
                    originalBitmap,
                    width,
                    height,
                    false
                )
            }
        // Encoding runs on the default dispatcher at a fixed quality of 100, and nothing lowers it
        // if the result stays large.
        return withContext(coroutineDispatchers.default) {
            val startQuality = 100
            val byteArrayOutputStream = ByteArrayOutputStream()
            scaledBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                startQuality,
                byteArrayOutputStream
            )
            byteArrayOutputStream.toByteArray()
        }
    }

    companion object {
        /** [prepareAvatar] in its static form, as the suspended call's frame re-enters it. */
        @JvmStatic
        suspend fun prepareAvatarBitmap(useCase: UpdateAvatarUseCase, image: ByteArray): ByteArray =
            useCase.prepareAvatar(image)
    }
}
