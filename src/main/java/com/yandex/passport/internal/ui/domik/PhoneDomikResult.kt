/*
 * Wraps another DomikResult and attaches a phone number. Account, token, payload and track all
 * come from the wrapped result, while getSteps adds BIND_PHONE to its steps. writeToParcel writes
 * the wrapped result and then the phone number, so CREATOR must read them back in that order.
 */
package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.yandex.passport.api.LoginAction
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.entities.ClientToken
import java.util.EnumSet

class PhoneDomikResult(
    @JvmField val domikResult: DomikResult,
    @JvmField val phoneNumber: String,
) : DomikResult {

    override fun getAccount(): PassportAccount {
        return domikResult.getAccount()
    }

    override fun getSteps(): EnumSet<DomikStep> {
        // toMutableSet copies the wrapped steps, so that set is never modified. If BIND_PHONE is
        // already present, it is not duplicated: {A} becomes {A, BIND_PHONE}.
        val steps = domikResult.getSteps().toMutableSet() + DomikStep.BIND_PHONE
        val set = EnumSet.noneOf(DomikStep::class.java)
        set.addAll(steps)
        return set
    }

    override fun getClientToken(): ClientToken {
        return domikResult.getClientToken()
    }

    override fun getPayload(): String {
        return domikResult.getPayload()
    }

    override fun toBundle(): Bundle {
        // The whole wrapper, including the nested result, is stored under a single key.
        return bundleOf("domik-result" to this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getTrack(): LoginAction {
        return domikResult.getTrack()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(domikResult, flags)
        dest.writeString(phoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneDomikResult> = DomikResultCreator(5)
    }
}
