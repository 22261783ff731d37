/*
 * Wraps a drawable's resource id so it crosses a parcel as one int, and offers a static AppCompat
 * lookup of the drawable for a context.
 */
package com.yandex.passport.common.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.content.res.AppCompatResources
import parcelable.TypedParcelCreator

/** A drawable resource, by its id [resId]; it parcels as that id (TypedParcelCreator 24, R8's common.resources.c_2). */
data class DrawableResource(val resId: Int) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This one int is all that TypedParcelCreator 24 has to rebuild the value from.
        dest.writeInt(resId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = TypedParcelCreator(24) as Parcelable.Creator<DrawableResource>

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
    }
}
