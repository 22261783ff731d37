/*
 * Holds a sign-in session's flow data, backend environment, page switches and an optional extra,
 * and writes them into a Parcel. The ordinal of the flow's context goes first so the reader can
 * choose which field layout follows. writeData then writes only that flow's fields in a fixed
 * order, followed by the environment, the switches and the extra. The CREATOR built from
 * ParcelableFactory reads the parcel back, so any change to the written order or fields has to
 * match that reader exactly.
 */
package com.yandex.passport.sloth.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.properties.PropertyValue
import com.yandex.passport.internal.properties.ParcelableFactory

/**
 * What a sign-in web session opens: the flow and its data ([data]), the backend [environment] and the
 * pages' common switches ([config]). It travels in a parcel as ParcelableFactory's kind 28 reads it:
 * the flow's code and fields, then the environment, the switches and [extra].
 */
data class SlothParams @JvmOverloads constructor(
    val data: SlothDataBase,
    val environment: Environment,
    val config: PropertyValue,
    val extra: Parcelable? = null,
) : Parcelable {

    /**
     * The contents declare no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This code comes first so the reader knows which flow's fields to expect next.
        dest.writeInt(data.context.ordinal)
        writeData(dest, flags)
        // The environment is written as a parcelable rebuilt from its id, not as the Environment
        // object itself.
        dest.writeParcelable(com.yandex.passport.api.impl.Environment.from(environment.id), flags)
        dest.writeParcelable(config, flags)
        // A null extra still writes a null marker, so the reader always finds an entry in this
        // position.
        dest.writeParcelable(extra, flags)
    }

    /** Each flow's fields in the order that the reader takes them. */
    private fun writeData(dest: Parcel, flags: Int) {
        // A data type with no branch here writes nothing after its code. A new flow needs a branch
        // here and a matching read, with the same field order.
        when (val d = data) {
            is SlothPasswordData -> { dest.writeString(d.login); dest.writeParcelable(d.properties, flags); dest.writeBool(d.canGoBack) }
            is SlothLoginData -> { dest.writeParcelable(d.properties, flags); dest.writeBool(d.canGoBack); dest.writeParcelable(d.account, flags) }
            is SlothCodeData -> {
                // A null destination is carried as a null string.
                dest.writeParcelable(d.uid, flags); dest.writeLong(d.time); dest.writeString(d.destination)
                dest.writeBool(d.canGoBack); dest.writeParcelable(d.properties, flags)
            }
            is TurboAction -> {
                dest.writeString(d.phoneNumber); dest.writeString(d.email); dest.writeString(d.firstName)
                dest.writeString(d.lastName); dest.writeParcelable(d.properties, flags)
            }
            is SlothEmptyData -> dest.writeParcelable(d.properties, flags)
            is ReloginAction -> { dest.writeString(d.login); dest.writeParcelable(d.uid, flags); dest.writeBool(d.editable); dest.writeParcelable(d.properties, flags) }
            is SlothOptionData -> { dest.writeString(d.option); dest.writeParcelable(d.uid, flags); dest.writeSerializable(d.theme) }
            is SlothTokenData -> { dest.writeString(d.token); dest.writeParcelable(d.uid, flags); dest.writeSerializable(d.theme) }
            is SlothMailData -> { dest.writeString(d.mail); dest.writeParcelable(d.uid, flags); dest.writeSerializable(d.theme) }
            is WebUrlPushAction -> { dest.writeString(d.url); dest.writeParcelable(d.uid, flags); dest.writeSerializable(d.theme); dest.writeSerializable(d.pushType) }
            is SlothFullData -> {
                // The first eight fields follow the constructor order of the sign-in data.
                dest.writeString(d.login); dest.writeString(d.track); dest.writeParcelable(d.properties, flags); dest.writeBool(d.canGoBack)
                dest.writeParcelable(d.uid, flags); dest.writeString(d.phoneNumber); dest.writeString(d.email); dest.writeString(d.url)
                // The OAuth fields are written even at their defaults, such as an empty clientId
                // and a responseType of "token", so this layout never varies.
                dest.writeString(d.clientId); dest.writeString(d.responseType); dest.writeBool(d.forceConfirm)
                dest.writeString(d.redirectUri); dest.writeString(d.state); dest.writeString(d.codeChallenge)
            }
            is SlothNameData -> { dest.writeString(d.name); dest.writeParcelable(d.uid, flags) }
            is UserMenuAction -> {
                // The theme is written as a serializable enum, not as a name string.
                dest.writeSerializable(d.theme)
                // The count goes before the pairs so the reader knows how many to take. For
                // example, a two-entry map writes 2, then key1, value1, key2, value2.
                dest.writeInt(d.customWebParams.size)
                d.customWebParams.forEach { (k, v) -> dest.writeString(k); dest.writeString(v) }
                // A null locationId is written as 0, so after a round trip null and zero read the
                // same.
                dest.writeParcelable(d.uid, flags); dest.writeLong(d.locationId ?: 0L)
            }
            is SlothLinkData -> { dest.writeParcelable(d.uid, flags); dest.writeString(d.accountName) }
            is SlothTimeData -> { dest.writeParcelable(d.uid, flags); dest.writeLong(d.timestamp); dest.writeSerializable(d.theme) }
            is SlothRegionData -> { dest.writeString(d.region); dest.writeParcelable(d.uid, flags); dest.writeString(d.url) }
            is SlothUserData -> {
                // Here locationId is non-null and is written exactly as held.
                dest.writeParcelable(d.uid, flags); dest.writeLong(d.locationId); dest.writeSerializable(d.theme)
                dest.writeString(d.name); dest.writeString(d.url)
            }
            is SwitchMasterMemberAction -> {
                // The initial uid goes before the target uid, and the reader must take them in
                // that order.
                dest.writeParcelable(d.initialUid, flags); dest.writeParcelable(d.targetUid, flags); dest.writeLong(d.locationId)
                dest.writeBool(d.isUpdateTokenRequired); dest.writeSerializable(d.theme)
            }
            is SlothAction -> {
                // The nested data is written as its own parcelable. trackId, variant and language
                // are not written.
                dest.writeString(d.name); dest.writeParcelable(d.data, flags); dest.writeString(d.url)
                // targetFilter goes last, as a plain int.
                dest.writeParcelable(d.uid, flags); dest.writeSerializable(d.theme); dest.writeInt(d.targetFilter)
            }
            is SlothDefaultData -> { dest.writeParcelable(d.uid, flags); dest.writeSerializable(d.theme); dest.writeString(d.url) }
            is SlothTimestampData -> { dest.writeParcelable(d.uid, flags); dest.writeSerializable(d.theme); dest.writeLong(d.timestamp) }
        }
    }

    /**
     * Booleans are carried as ints, 1 for true and 0 for false.
     */
    private fun Parcel.writeBool(value: Boolean) = writeInt(if (value) 1 else 0)

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
        // looks for it by name.
        @JvmField
        val CREATOR: Parcelable.Creator<SlothParams> = ParcelableFactory(28)
    }
}
