/*
 * The first route step for an account: it asks the server for an auth challenge for the client
 * described by the view model's properties. On success it returns an AuthSdkState carrying the
 * response and the account. An invalid token sends the user to a login screen and continues with
 * AuthSdkLoginRoute. I/O, JSON and Passport errors go to handleError and stop the route with null.
 * Any other exception propagates to the caller.
 */
package com.yandex.passport.internal.ui.authsdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.exception.InvalidTokenException as NeedsLoginException
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.properties.ParcelableFactory
import com.yandex.passport.internal.report.reporters.TokenAction
import com.yandex.passport.internal.ui.base.UiState
import com.yandex.passport.internal.usecase.EnvironmentTrackParams
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.json.JSONException

internal class ModernAccountResult(private val modernAccount: PassportAccount) : RouteItem() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ModernAccountResult> = ParcelableFactory(11)
    }

    override fun getAccount(): PassportAccount = modernAccount

    override fun process(presenter: AuthSdkViewModel): RouteItem? {
        val account = getAccount()
        return try {
            val suggestedLanguageUseCase = presenter.suggestedLanguageUseCase
            val params = EnvironmentTrackParams(account.uid.environment, null)
            // runBlocking holds the calling thread until the use case finishes. getOrNull turns a
            // failed result into a null suggested language, so the challenge is still requested.
            val suggestedLanguage = runBlocking(EmptyCoroutineContext) {
                suggestedLanguageUseCase.execute(params).getOrNull()
            }
            val response = presenter.apiClient().getChallenge(
                account.masterToken,
                presenter.properties.clientId,
                presenter.properties.scope,
                suggestedLanguage,
                presenter.properties.requestId,
                presenter.properties.flags,
                presenter.properties.extraParams,
                presenter.properties.getPolicy()
            )
            AuthSdkState(response, account)
        } catch (e: NeedsLoginException) {
            presenter.tokenReporter.markTokenError(account, TokenAction.AUTH_SDK_NATIVE)
            val uid = account.uid
            presenter.showActivityEvent.postValue(UiState({ context -> presenter.createLoginIntent(context, uid) }, 400))
            AuthSdkLoginRoute(uid, true)
        } catch (e: IOException) {
            presenter.handleError(e, account)
            null
        } catch (e: JSONException) {
            presenter.handleError(e, account)
            null
        } catch (e: PassportException) {
            presenter.handleError(e, account)
            null
        }
    }

    /**
     * Only the wrapped account is written to the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        modernAccount.writeToParcel(dest, flags)
    }
}
