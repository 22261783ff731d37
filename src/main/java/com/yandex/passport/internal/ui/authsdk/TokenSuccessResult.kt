/*
 * The final route step. It checks that the result's uid belongs to a known account and reports
 * that account as updated. It then posts an AccountsUpdater event carrying the result. It always
 * returns null, which ends the route.
 */
package com.yandex.passport.internal.ui.authsdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.properties.ParcelableFactory

internal class TokenSuccessResult(
    private val result: AuthSdkResult
) : RouteItem() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TokenSuccessResult> = ParcelableFactory(13)
    }

    override fun process(presenter: AuthSdkViewModel): RouteItem? {
        val uid = result.uid
        val progress = presenter.accountsProvider.get()
            .findByUidObject(uid)
            ?: error("Token result received, but no account for given uid!")
        presenter.eventReporter.updateAccount(progress, true)

        val events = presenter.events
        events.postValue(AccountsUpdater(result, 1))
        return null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        result.writeToParcel(dest, flags)
    }
}
