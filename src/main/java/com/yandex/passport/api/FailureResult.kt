package com.yandex.passport.api

import android.os.Parcel
import android.os.Parcelable

/** A screen's failure as its activity result ([activityresults.finishWithResult]): the exception it ended with. */
class FailureResult(val exception: Throwable) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(exception)

    companion object CREATOR : Parcelable.Creator<FailureResult> {
        override fun createFromParcel(source: Parcel) = FailureResult(source.readSerializable() as Throwable)

        override fun newArray(size: Int) = arrayOfNulls<FailureResult>(size)
    }
}
