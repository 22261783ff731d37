package com.yandex.passport.data.models

import android.os.Parcelable

/**
 * The parcelable base of the data layer's small values ([FlagParcelable], [TimestampedValue]):
 * a value that is confirmed or not; unconfirmed unless the value says otherwise.
 */
abstract class AccountItemViews : Parcelable {

    open fun isConfirmed(): Boolean = false
}
