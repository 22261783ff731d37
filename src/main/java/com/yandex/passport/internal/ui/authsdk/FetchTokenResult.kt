/*
 * A route step that turns a challenge response and an account into a token result. process gets an
 * API client and fetches a token using the account's master token and the challenge's request id.
 * It may also fetch a JWT, then wraps everything in a TokenSuccessResult as the next route item. A
 * failure at any stage is passed to the view model's handleError and ends the route with null.
 */
package com.yandex.passport.internal.ui.authsdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.AccountRecord
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.network.response.ChallengeResponse
import com.yandex.passport.internal.properties.ParcelableFactory
import lists.wrap

internal class FetchTokenResult : RouteItem {

    private val response: ChallengeResponse?
    private val account: PassportAccount

    constructor(response: ChallengeResponse?, account: PassportAccount) : super() {
        this.response = response
        this.account = account
    }

    /**
     * Reads in the same order that writeToParcel writes: response first, then account. The account
     * must be present in the parcel.
     */
    constructor(parcel: Parcel) : super(parcel) {
        response = parcel.readParcelable(ChallengeResponse::class.java.classLoader)
        account = parcel.readParcelable<PassportAccount>(AccountRecord::class.java.classLoader)!!
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FetchTokenResult> = ParcelableFactory(12)
    }

    override fun getAccount(): PassportAccount = account

    override fun process(presenter: AuthSdkViewModel): RouteItem? {
        val apiClient = try {
            presenter.apiClient()
        } catch (e: Exception) {
            presenter.handleError(e, account)
            return null
        }
        val properties = presenter.properties
        val tokenResponse = try {
            apiClient.getToken(account.masterToken, response!!.requestId)
        } catch (e: Exception) {
            presenter.handleError(e, account)
            return null
        }
        val jwt = try {
            // A JWT is requested only when the properties carry a session cookie. Otherwise jwt
            // stays null and the result is built without it.
            properties.sessionCookie?.let { session ->
                tokenResponse.value.let { session to it }
            }?.let { (_, token) ->
                presenter.apiClient().getJwt(token)
            }
        } catch (e: Exception) {
            presenter.handleError(e, account)
            return null
        }
        return try {
            val actionResult = AuthSdkResult(
                tokenResponse,
                account.uid,
                properties.clientId,
                jwt,
                ArrayList((response!!.actions.wrap() + response.fields.wrap()).distinct())
            )
            TokenSuccessResult(actionResult)
        } catch (e: Exception) {
            presenter.handleError(e, account)
            null
        }
    }

    /**
     * Writes the same two values, in the same order, that the parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(response, flags)
        parcel.writeParcelable(account, flags)
    }
}
