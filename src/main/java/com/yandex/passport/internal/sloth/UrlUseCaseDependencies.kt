/*
 * Implements JsDependencies for the sloth web flow by routing each request to one use case and
 * returning that use case's Result. Each method builds the use case's parameter object from its
 * own arguments or from fields of a SlothAction or SlothFullData. Only the authorization url path
 * checks its input first and reshapes the result. Every other method passes the result through
 * unchanged. The methods share no mutable state, so they can be called in any order.
 */
package com.yandex.passport.internal.sloth

import com.yandex.passport.common.core.AuthorizationContext
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.internal.network.UrlRestorer
import com.yandex.passport.internal.usecase.AuthorizationUrlParams
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.ui.AuthQrParams
import com.yandex.passport.internal.usecase.ui.AuthQrRetryingUseCase
import com.yandex.passport.internal.usecase.ui.PicturePushUrlParams
import com.yandex.passport.internal.usecase.ui.PicturePushUrlUseCase
import com.yandex.passport.internal.usecase.ui.ScopeAuthUrlUseCase
import com.yandex.passport.internal.usecase.ui.ScopeUrlParams
import com.yandex.passport.internal.usecase.ui.ScopeUrlUseCase
import com.yandex.passport.internal.usecase.ui.ShowAuthCodeParams
import com.yandex.passport.internal.usecase.ui.ShowAuthCodeRetryingUseCase
import com.yandex.passport.sloth.data.SlothAction
import com.yandex.passport.sloth.data.SlothFullData
import com.yandex.passport.sloth.dependencies.JsDependencies
import java.util.Locale

internal class UrlUseCaseDependencies(
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val authQrRetryingUseCase: AuthQrRetryingUseCase,
    private val showAuthCodeRetryingUseCase: ShowAuthCodeRetryingUseCase,
    private val scopeAuthUrlUseCase: ScopeAuthUrlUseCase,
    private val scopeUrlUseCase: ScopeUrlUseCase,
    private val picturePushUrlUseCase: PicturePushUrlUseCase,
    private val urlRestorer: UrlRestorer
) : JsDependencies {

    /**
     * Forwards to getAuthorizationUrl, so calls through the interface and direct calls share one
     * body.
     */
    override suspend fun authorizationUrl(uid: Uid?, locale: Locale, slothUrl: String, authorizationContext: AuthorizationContext?): Result<String> =
        getAuthorizationUrl(uid, locale, slothUrl, authorizationContext)

    /** The body of [authorizationUrl], final, under the name its frame (`SlothCommandDContinuation`) re-enters. */
    @JvmName("getAuthorizationUrl")
    suspend fun getAuthorizationUrl(uid: Uid?, locale: Locale, slothUrl: String, authorizationContext: AuthorizationContext?): Result<String> {
        // A missing uid becomes a failed Result holding an IllegalArgumentException, and the use
        // case is not reached.
        uid ?: return Result.failure(IllegalArgumentException("No account"))
        // The null and true after slothUrl are the same on every call. On success, map keeps only
        // the url field. A failure passes through map unchanged.
        return getAuthorizationUrlUseCase.execute(
            AuthorizationUrlParams(uid, locale, slothUrl, null, true)
        ).map { it.url }
    }

    /**
     * Copies the action's track id, variant, language and uid into the parameters and returns the
     * whole UrlHolder rather than a plain string.
     */
    @JvmName("getPicturePushUrl")
    suspend fun getPicturePushUrl(action: SlothAction): Result<UrlHolder> =
        picturePushUrlUseCase.execute(
            PicturePushUrlParams(action.trackId, action.variant, action.language, action.uid)
        )

    /**
     * Builds its parameters from seven fields of the full data, in the constructor's order. A
     * success always carries a non-null string.
     */
    @JvmName("scopeUrl")
    suspend fun scopeUrl(data: SlothFullData): Result<String> =
        scopeUrlUseCase.execute(
            ScopeUrlParams(data.uid, data.clientId, data.responseType, data.forceConfirm, data.redirectUri, data.state, data.codeChallenge)
        )

    /**
     * Builds the same parameter object as scopeUrl but sends it to a different use case, whose
     * successful result may be null.
     */
    @JvmName("scopeAuthUrl")
    suspend fun scopeAuthUrl(data: SlothFullData): Result<String?> =
        scopeAuthUrlUseCase.execute(
            ScopeUrlParams(data.uid, data.clientId, data.responseType, data.forceConfirm, data.redirectUri, data.state, data.codeChallenge)
        )

    /**
     * Sends the chosen account and sloth url to the retrying auth-code use case.
     */
    @JvmName("returnWithAuthCode")
    suspend fun returnWithAuthCode(selectedUid: Uid, slothUrl: String): Result<String> =
        showAuthCodeRetryingUseCase.execute(ShowAuthCodeParams(selectedUid, slothUrl))

    /**
     * Same shape as returnWithAuthCode, but the call goes to the retrying QR use case.
     */
    @JvmName("returnWithAuthQr")
    suspend fun returnWithAuthQr(selectedUid: Uid, slothUrl: String): Result<String> =
        authQrRetryingUseCase.execute(AuthQrParams(selectedUid, slothUrl))
}
