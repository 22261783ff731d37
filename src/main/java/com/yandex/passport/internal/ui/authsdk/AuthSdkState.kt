/*
 * A route step that shows the permissions page and halts the route until the user accepts. process
 * posts the page's state and returns null, which ends AuthSdkViewModel.route's loop;
 * onAcceptClicked then routes accept()'s FetchTokenResult.
 */
package com.yandex.passport.internal.ui.authsdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.network.response.ChallengeResponse
import com.yandex.passport.internal.properties.ParcelableFactory

/**
 * The permissions page of [response] for [account] (`ModernAccountResult` goes on to it). The route
 * waits here; accepting goes on to the token ([accept]).
 */
internal class AuthSdkState(private val response: ChallengeResponse, private val account: PassportAccount) : RouteItem() {

    /**
     * Reads response then account, the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(ChallengeResponse::class.java.classLoader)!!, parcel.readParcelable(PassportAccount::class.java.classLoader)!!)

    override fun getAccount(): PassportAccount = account

    override fun process(presenter: AuthSdkViewModel): RouteItem? {
        // postValue, because process runs on the IO dispatcher.
        presenter.state.postValue(AuthSdkUiState(response, AuthSdkUiState.STEP_PERMISSIONS))
        return null
    }

    fun accept(): RouteItem = FetchTokenResult(response, account)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(response, flags)
        dest.writeParcelable(account, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthSdkState> = ParcelableFactory(14)
    }
}
