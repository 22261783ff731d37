/*
 * Base of the parcelable route steps: process runs one step and returns the next, or null to stop.
 */
package com.yandex.passport.internal.ui.authsdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.PassportAccount

internal abstract class RouteItem : Parcelable {

    constructor()

    /**
     * The parcel is not read here.
     */
    constructor(unused: Parcel)

    abstract fun process(presenter: AuthSdkViewModel): RouteItem?

    open fun getAccount(): PassportAccount? = null

    override fun describeContents(): Int = 0
}
