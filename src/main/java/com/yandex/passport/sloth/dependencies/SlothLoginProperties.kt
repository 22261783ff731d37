/*
 * Carries the sign-in options as a Parcelable, so they can travel in a Parcel; writeToParcel
 * writes each field in a fixed order, and CREATOR reads them back in that same order.
 */
package com.yandex.passport.sloth.dependencies

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.sloth.data.SlothDataEnum
import java.util.EnumSet

data class SlothLoginProperties(
    val source: String,
    val isSocialAuthorizationEnabled: Boolean,
    val isNoReturnToHost: Boolean,
    val isEnable2fa: Boolean,
    val additionalActionRequest: String?,
    val theme: SlothDataEnum,
    val supportedAccountTypes: EnumSet<*>,
    val isLoginFlow: Boolean,
    val origin: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlothLoginProperties> = object : Parcelable.Creator<SlothLoginProperties> {
            // Reads the fields in the order writeToParcel writes them, and any nonzero int becomes
            // true; a null source or theme name fails the !! check.
            override fun createFromParcel(s: Parcel) = SlothLoginProperties(
                s.readString()!!, s.readInt() != 0, s.readInt() != 0, s.readInt() != 0, s.readString(),
                SlothDataEnum.valueOf(s.readString()!!), s.readSerializable() as EnumSet<*>, s.readInt() != 0, s.readString()
            )

            override fun newArray(size: Int): Array<SlothLoginProperties?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Any field added here must be read at the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeInt(if (isSocialAuthorizationEnabled) 1 else 0)
        dest.writeInt(if (isNoReturnToHost) 1 else 0)
        dest.writeInt(if (isEnable2fa) 1 else 0)
        dest.writeString(additionalActionRequest)
        // The theme is stored by its name, so valueOf throws on reading if that constant is
        // renamed.
        dest.writeString(theme.name)
        dest.writeSerializable(supportedAccountTypes)
        dest.writeInt(if (isLoginFlow) 1 else 0)
        dest.writeString(origin)
    }
}
