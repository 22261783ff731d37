package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.AuthMode
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.entities.JwtToken
import com.yandex.passport.internal.provider.communication.CommunicationAccount
import com.yandex.passport.internal.provider.communication.CommunicationEmpty
import com.yandex.passport.internal.provider.communication.CommunicationError
import com.yandex.passport.internal.provider.communication.CommunicationText
import com.yandex.passport.internal.stash.StashMap
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.account_upgrade.AccountUpgradeResult
import com.yandex.passport.internal.ui.authsdk.AuthSdkAccountRoute
import com.yandex.passport.internal.ui.authsdk.AuthSdkLoginRoute
import com.yandex.passport.internal.ui.authsdk.AuthSdkProperties
import com.yandex.passport.internal.ui.authsdk.AuthSdkResult
import com.yandex.passport.internal.ui.authsdk.AuthSdkState
import com.yandex.passport.internal.ui.authsdk.FetchTokenResult
import com.yandex.passport.internal.ui.authsdk.ModernAccountResult
import com.yandex.passport.internal.ui.authsdk.TokenSuccessResult
import com.yandex.passport.internal.ui.base.BaseParcelState
import com.yandex.passport.internal.ui.bouncer.BouncerResult
import com.yandex.passport.internal.ui.domik.identifier.IdentifierParams
import com.yandex.passport.internal.ui.sloth.StandaloneSlothProperties
import com.yandex.passport.internal.ui.social.gimap.GimapCredentials
import com.yandex.passport.internal.ui.social.gimap.GimapResult
import com.yandex.passport.sloth.data.AccountForProfile
import com.yandex.passport.sloth.data.NumberSelection
import com.yandex.passport.sloth.data.PictureAboutDevice
import com.yandex.passport.sloth.data.PictureNotMe
import com.yandex.passport.sloth.data.PictureSelection
import com.yandex.passport.sloth.data.PictureSuccess
import com.yandex.passport.sloth.data.PushType
import com.yandex.passport.sloth.data.ReloginAction
import com.yandex.passport.sloth.data.SlothAction
import com.yandex.passport.sloth.data.SlothCodeData
import com.yandex.passport.sloth.data.SlothDataBase
import com.yandex.passport.sloth.data.SlothDataEnum
import com.yandex.passport.sloth.data.SlothDefaultData
import com.yandex.passport.sloth.data.SlothEmptyData
import com.yandex.passport.sloth.data.SlothFullData
import com.yandex.passport.sloth.data.SlothLinkData
import com.yandex.passport.sloth.data.SlothLoginData
import com.yandex.passport.sloth.data.SlothMailData
import com.yandex.passport.sloth.data.SlothNameData
import com.yandex.passport.sloth.data.SlothOptionData
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothParcelableData
import com.yandex.passport.sloth.data.SlothPasswordData
import com.yandex.passport.sloth.data.SlothRegionData
import com.yandex.passport.sloth.data.SlothTimeData
import com.yandex.passport.sloth.data.SlothTimestampData
import com.yandex.passport.sloth.data.SlothTokenData
import com.yandex.passport.sloth.data.SlothUserData
import com.yandex.passport.sloth.data.SwitchMasterMemberAction
import com.yandex.passport.sloth.data.TurboAction
import com.yandex.passport.sloth.data.UserMenuAction
import com.yandex.passport.sloth.data.WebUrlPushAction
import com.yandex.passport.sloth.dependencies.SlothLoginProperties

// Shared Parcelable.Creator; the variant selects which class is created. (Out of the build: the
// variants that no built class makes; ParcelableFactory.kt keeps the others.)
class ParcelableFactoryMerged(val variant: Int) : Parcelable.Creator<Any> {
    /**
     * Fields carry no tags, so each branch must read in exactly the order and width its writer
     * used; one extra or missing read shifts every later value. A variant outside 0..28 falls
     * through to SlothDefaultData.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (variant) {
        // Booleans travel as ints, where any non-zero value is true; the fifth field is a nullable
        // string.
        0 -> WebAmProperties(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0)
        1 -> {
            // The singleton takes nothing from the parcel, but this int must still be consumed to
            // keep the read position in step with what was written.
            parcel.readInt()
            CommunicationEmpty
        }
        2 -> CommunicationText(parcel.readString())
        // valueOf throws IllegalArgumentException on an unknown name, and a null name fails at the
        // !! first.
        3 -> CommunicationError(AuthMode.valueOf(parcel.readString()!!))
        4 -> CommunicationAccount(parcel.readParcelable(CommunicationAccount::class.java.classLoader))
        5 -> {
            // Entry count first, then key and value strings in turn. LinkedHashMap keeps them in
            // parcel order, and a null key or value fails at the !!.
            val size = parcel.readInt()
            val map = LinkedHashMap<String, String>(size)
            for (i in 0 until size) {
                map.put(parcel.readString()!!, parcel.readString()!!)
            }
            StashMap(map)
        }
        // A null serializable or a non-Throwable fails this cast.
        6 -> ErrorWithCause(parcel.readString()!!, parcel.readSerializable() as Throwable)
        7 -> AccountUpgradeResult(parcel.readParcelable(AccountUpgradeResult::class.java.classLoader)!!, Theme.valueOf(parcel.readString()!!))
        16 -> BaseParcelState(parcel)
        17 -> BouncerResult(parcel.readString(), parcel.readString())
        19 -> StandaloneSlothProperties(UiStyle.valueOf(parcel.readString()!!), parcel.readParcelable(StandaloneSlothProperties::class.java.classLoader)!!)
        // Nullable Boolean as two ints: a first int of 0 gives null with no second int read, so
        // 1,1 gives true and 1,0 gives false.
        20 -> GimapCredentials(parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString(), parcel.readString())
        21 -> GimapResult(parcel.readString()!!, parcel.readString()!!, GimapCredentials.CREATOR.createFromParcel(parcel)!!, GimapCredentials.CREATOR.createFromParcel(parcel)!!, parcel.readParcelable(GimapResult::class.java.classLoader)!!)
        22 -> AccountForProfile(parcel.readParcelable(AccountForProfile::class.java.classLoader)!!, parcel.readParcelable(AccountForProfile::class.java.classLoader)!!)
        23 -> {
            parcel.readInt()
            NumberSelection
        }
        24 -> PictureSelection(parcel.readInt())
        25 -> {
            parcel.readInt()
            PictureAboutDevice
        }
        26 -> {
            parcel.readInt()
            PictureNotMe
        }
        27 -> PictureSuccess(parcel.readInt())
        else -> SlothDefaultData(parcel.readParcelable(SlothDefaultData::class.java.classLoader), SlothDataEnum.valueOf(parcel.readString()!!), parcel.readString())
    }

    /**
     * Each branch builds an array of its own element type; JVM arrays are covariant, so the cast
     * to Array<Any?> succeeds at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (variant) {
        0 -> arrayOfNulls<WebAmProperties>(size)
        1 -> arrayOfNulls<CommunicationEmpty>(size)
        2 -> arrayOfNulls<CommunicationText>(size)
        3 -> arrayOfNulls<CommunicationError>(size)
        4 -> arrayOfNulls<CommunicationAccount>(size)
        5 -> arrayOfNulls<StashMap>(size)
        6 -> arrayOfNulls<ErrorWithCause>(size)
        7 -> arrayOfNulls<AccountUpgradeResult>(size)
        16 -> arrayOfNulls<BaseParcelState>(size)
        17 -> arrayOfNulls<BouncerResult>(size)
        19 -> arrayOfNulls<StandaloneSlothProperties>(size)
        20 -> arrayOfNulls<GimapCredentials>(size)
        21 -> arrayOfNulls<GimapResult>(size)
        22 -> arrayOfNulls<AccountForProfile>(size)
        23 -> arrayOfNulls<NumberSelection>(size)
        24 -> arrayOfNulls<PictureSelection>(size)
        25 -> arrayOfNulls<PictureAboutDevice>(size)
        26 -> arrayOfNulls<PictureNotMe>(size)
        27 -> arrayOfNulls<PictureSuccess>(size)
        else -> arrayOfNulls<SlothDefaultData>(size)
    } as Array<Any?>
}
