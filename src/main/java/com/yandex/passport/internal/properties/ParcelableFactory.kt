/*
 * Rebuilds Android Parcelable objects from a Parcel, one creator per variant number.
 * createFromParcel branches on the variant fixed at construction and reads the matching class's
 * fields. newArray returns a typed array for the same variant. Both methods accept the same
 * variant numbers and throw IllegalArgumentException for any other, so a creator built with an
 * unlisted variant fails on first use. Variant 28 first reads an int code that picks one of
 * twenty-one SlothDataBase subtypes, then reads the trailing fields every SlothParams carries. The
 * only state is the variant, so one instance can serve any number of reads.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.entities.JwtToken
import com.yandex.passport.api.AuthMode
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.provider.communication.CommunicationAccount
import com.yandex.passport.internal.provider.communication.CommunicationEmpty
import com.yandex.passport.internal.provider.communication.CommunicationError
import com.yandex.passport.internal.provider.communication.CommunicationText
import com.yandex.passport.internal.ui.account_upgrade.AccountUpgradeResult
import com.yandex.passport.internal.ui.base.BaseParcelState
import com.yandex.passport.internal.ui.bouncer.BouncerResult
import com.yandex.passport.internal.ui.authsdk.AuthSdkAccountRoute
import com.yandex.passport.internal.ui.authsdk.AuthSdkLoginRoute
import com.yandex.passport.internal.ui.authsdk.AuthSdkProperties
import com.yandex.passport.internal.ui.authsdk.AuthSdkResult
import com.yandex.passport.internal.ui.authsdk.AuthSdkState
import com.yandex.passport.internal.ui.authsdk.FetchTokenResult
import com.yandex.passport.internal.ui.authsdk.ModernAccountResult
import com.yandex.passport.internal.ui.authsdk.TokenSuccessResult
import com.yandex.passport.internal.ui.domik.identifier.IdentifierParams
import com.yandex.passport.sloth.data.AccountForProfile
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

// Shared Parcelable.Creator; the variant selects which class is created.
class ParcelableFactory<T>(val variant: Int) : Parcelable.Creator<T> {
    /**
     * Fields carry no tags, so each branch must read in exactly the order and width its writer
     * used; one extra or missing read shifts every later value. The other variants (0, 5, 6,
     * 19-27) were second copies of creators their classes hold themselves.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (variant) {
        // The int is read only to move the parcel position forward; dropping this read would make
        // any later reads from the same parcel start four bytes early.
        1 -> {
            parcel.readInt()
            CommunicationEmpty
        }
        // readString can return null, and that null is passed through unchanged.
        2 -> CommunicationText(parcel.readString())
        // The enum is stored by name: a null string fails at !! with NullPointerException, and a
        // name that is not an AuthMode constant makes valueOf throw IllegalArgumentException.
        3 -> CommunicationError(AuthMode.valueOf(parcel.readString()!!))
        // The nested Parcelable is optional here, and the class loader lets the platform resolve
        // its concrete class.
        4 -> CommunicationAccount(parcel.readParcelable(CommunicationAccount::class.java.classLoader))
        7 -> AccountUpgradeResult(parcel.readParcelable(AccountUpgradeResult::class.java.classLoader)!!, Theme.valueOf(parcel.readString()!!))
        // The optional uid is encoded as a presence int followed by the value. For example, after
        // LoginProperties an int 1 gives true for the flag, then an int 0 gives a null uid, so the
        // next read is already the first of the three strings.
        8 -> AuthSdkProperties(parcel.readString()!!, parcel.createStringArrayList()!!, parcel.readString()!!, LoginProperties.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, if (parcel.readInt() == 0) null else PassportUid.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString()!!, parcel.readString())
        // The JwtToken uses the same presence int as the uid in variant 8: 0 means null, and any
        // other value means a token follows.
        9 -> AuthSdkResult(parcel.readParcelable(AuthSdkResult::class.java.classLoader)!!, parcel.readParcelable(AuthSdkResult::class.java.classLoader)!!, parcel.readString()!!, if (parcel.readInt() == 0) null else JwtToken.CREATOR.createFromParcel(parcel), parcel.createStringArrayList()!!)
        // These variants pass the whole parcel to the class's own Parcel constructor, so that
        // constructor defines the field order, not this method.
        10 -> AuthSdkAccountRoute(parcel)
        // If the delegated creator returns null, !! turns it into a NullPointerException.
        11 -> ModernAccountResult(PassportAccount.CREATOR.createFromParcel(parcel)!!)
        12 -> FetchTokenResult(parcel)
        13 -> TokenSuccessResult(AuthSdkResult.CREATOR.createFromParcel(parcel)!!)
        14 -> AuthSdkState(parcel)
        15 -> AuthSdkLoginRoute(parcel)
        16 -> BaseParcelState(parcel)
        17 -> BouncerResult(parcel.readString(), parcel.readString())
        18 -> IdentifierParams(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        // Layout: an int subtype code, that subtype's body, then a required Environment, another
        // required Parcelable and an optional one.
        28 -> {
            // A code outside 0 to 20 throws IllegalStateException before anything else is read.
            val data: SlothDataBase = when (val code = parcel.readInt()) {
                // A required Parcelable that comes back null becomes an IllegalStateException that
                // names the expected class, instead of a bare NullPointerException later.
                0 -> SlothPasswordData(parcel.readString(), parcel.readParcelable<SlothLoginProperties>(SlothLoginProperties::class.java.classLoader) ?: throw IllegalStateException("No data for ${SlothLoginProperties::class}"), parcel.readInt() != 0)
                // The fourth argument is always null and is never read from the parcel.
                1 -> SlothLoginData(parcel.readParcelable<SlothLoginProperties>(SlothLoginProperties::class.java.classLoader) ?: throw IllegalStateException("No data for ${SlothLoginProperties::class}"), parcel.readInt() != 0, parcel.readParcelable<AccountForProfile>(AccountForProfile::class.java.classLoader) ?: throw IllegalStateException("No data for ${AccountForProfile::class}"), null)
                // The long takes eight bytes, so it cannot be swapped for an int read without
                // shifting every field after it.
                2 -> SlothCodeData(parcel.readParcelable<Uid>(Uid::class.java.classLoader) ?: throw IllegalStateException("No data for ${Uid::class}"), parcel.readLong(), parcel.readString(), parcel.readInt() != 0, parcel.readParcelable<SlothLoginProperties>(SlothLoginProperties::class.java.classLoader) ?: throw IllegalStateException("No data for ${SlothLoginProperties::class}"))
                3 -> TurboAction(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readParcelable<SlothLoginProperties>(SlothLoginProperties::class.java.classLoader) ?: throw IllegalStateException("No data for ${SlothLoginProperties::class}"))
                4 -> SlothEmptyData(parcel.readParcelable<SlothLoginProperties>(SlothLoginProperties::class.java.classLoader) ?: throw IllegalStateException("No data for ${SlothLoginProperties::class}"))
                5 -> {
                    val reason = parcel.readString()
                    ReloginAction(reason, parcel.readParcelable<Uid>(Uid::class.java.classLoader) ?: throw IllegalStateException("No data for ${Uid::class}"), parcel.readInt() != 0, parcel.readParcelable<SlothLoginProperties>(SlothLoginProperties::class.java.classLoader) ?: throw IllegalStateException("No data for ${SlothLoginProperties::class}"))
                }
                // Here the reason must be non-null, and the last argument is the constant false
                // rather than a value read from the parcel.
                6 -> {
                    val reason = parcel.readString()!!
                    val uid = parcel.readParcelable<Uid>(Uid::class.java.classLoader) ?: throw IllegalStateException("No data for ${Uid::class}")
                    // The safe cast followed by the elvis maps both a null and a value of another
                    // type to the same IllegalStateException.
                    val source = parcel.readSerializable() as? SlothDataEnum ?: throw IllegalStateException("No data for ${SlothDataEnum::class}")
                    SlothOptionData(reason, uid, source, false)
                }
                // The token comes first in the parcel but last in the constructor, so locals hold
                // the values until all reads are done in parcel order.
                7 -> {
                    val token = parcel.readString()!!
                    val uid = parcel.readParcelable<Uid>(Uid::class.java.classLoader) ?: throw IllegalStateException("No data for ${Uid::class}")
                    val source = parcel.readSerializable() as? SlothDataEnum ?: throw IllegalStateException("No data for ${SlothDataEnum::class}")
                    SlothTokenData(uid, source, token)
                }
                8 -> {
                    val mail = parcel.readString()!!
                    val uid = parcel.readParcelable<Uid>(Uid::class.java.classLoader) ?: throw IllegalStateException("No data for ${Uid::class}")
                    val source = parcel.readSerializable() as? SlothDataEnum ?: throw IllegalStateException("No data for ${SlothDataEnum::class}")
                    SlothMailData(uid, source, mail)
                }
                // Two serializable enums are read back to back, source first and then push type,
                // each with its own null or type check.
                9 -> WebUrlPushAction(parcel.readString()!!, parcel.readParcelable<Uid>(Uid::class.java.classLoader) ?: throw IllegalStateException("No data for ${Uid::class}"), parcel.readSerializable() as? SlothDataEnum ?: throw IllegalStateException("No data for ${SlothDataEnum::class}"), parcel.readSerializable() as? PushType ?: throw IllegalStateException("No data for ${PushType::class}"))
                // Fourteen reads in a fixed order. Only the strings without !! may be null; the
                // others throw if missing.
                10 -> SlothFullData(parcel.readString()!!, parcel.readString()!!, parcel.readParcelable<SlothLoginProperties>(SlothLoginProperties::class.java.classLoader) ?: throw IllegalStateException("No data for ${SlothLoginProperties::class}"), parcel.readInt() != 0, parcel.readParcelable<Uid>(Uid::class.java.classLoader) ?: throw IllegalStateException("No data for ${Uid::class}"), parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString())
                // The name comes before the uid in the parcel, though the constructor takes the
                // uid first.
                11 -> {
                    val name = parcel.readString()!!
                    val uid = parcel.readParcelable<Uid>(Uid::class.java.classLoader) ?: throw IllegalStateException("No data for ${Uid::class}")
                    SlothNameData(uid, name)
                }
                12 -> {
                    val category = parcel.readSerializable() as? SlothDataEnum ?: throw IllegalStateException("No data for ${SlothDataEnum::class}")
                    // The map is encoded as an int count followed by that many key and value
                    // string pairs.
                    val properties = parcel.readInt().let { size ->
                        LinkedHashMap<String, String>().apply {
                            // A count of zero or a negative count gives an empty range, so the map
                            // stays empty and nothing more is read here.
                            for (i in 0 until size) {
                                val k = parcel.readString()
                                val v = parcel.readString()
                                // Both strings are always consumed, so the position stays aligned
                                // even when a pair is skipped. For example, a count of 2 whose
                                // second key is null yields a map with one entry. LinkedHashMap
                                // keeps the pairs in parcel order.
                                if (k != null && v != null)
                                    put(k, v)
                            }
                        }
                    }
                    // Unlike most subtypes, the uid here is optional and a null is kept.
                    val uid = parcel.readParcelable<Uid>(Uid::class.java.classLoader)
                    // Here the filter is read as a long, while code 18 reads its filter as an int;
                    // each width must match the bytes in the parcel.
                    val targetFilter = parcel.readLong()
                    UserMenuAction(category, properties, uid, targetFilter)
                }
                13 -> {
                    // The uid may be null here, but the account name is required.
                    val uid = parcel.readParcelable<Uid>(Uid::class.java.classLoader)
                    val accountName = parcel.readString()!!
                    SlothLinkData(uid, accountName)
                }
                // The parcel order is uid, time, source, while the constructor takes time first,
                // hence the locals.
                14 -> {
                    val uid = parcel.readParcelable<Uid>(Uid::class.java.classLoader) ?: throw IllegalStateException("No data for ${Uid::class}")
                    val time = parcel.readLong()
                    val source = parcel.readSerializable() as? SlothDataEnum ?: throw IllegalStateException("No data for ${SlothDataEnum::class}")
                    SlothTimeData(time, uid, source)
                }
                15 -> SlothRegionData(parcel.readString()!!, parcel.readParcelable<Uid>(Uid::class.java.classLoader) ?: throw IllegalStateException("No data for ${Uid::class}"), parcel.readString()!!)
                16 -> SlothUserData(parcel.readParcelable<Uid>(Uid::class.java.classLoader) ?: throw IllegalStateException("No data for ${Uid::class}"), parcel.readLong(), parcel.readSerializable() as? SlothDataEnum ?: throw IllegalStateException("No data for ${SlothDataEnum::class}"), parcel.readString()!!, parcel.readString()!!)
                // Two required uids are read in a row, and their order decides which one becomes
                // each constructor argument.
                17 -> SwitchMasterMemberAction(parcel.readParcelable<Uid>(Uid::class.java.classLoader) ?: throw IllegalStateException("No data for ${Uid::class}"), parcel.readParcelable<Uid>(Uid::class.java.classLoader) ?: throw IllegalStateException("No data for ${Uid::class}"), parcel.readLong(), parcel.readInt() != 0, parcel.readSerializable() as? SlothDataEnum ?: throw IllegalStateException("No data for ${SlothDataEnum::class}"))
                // Six fields in the order name, data, url, uid, enum, int filter.
                18 -> {
                    val name = parcel.readString()!!
                    val data = parcel.readParcelable<SlothParcelableData>(SlothParcelableData::class.java.classLoader) ?: throw IllegalStateException("No data for ${SlothParcelableData::class}")
                    val url = parcel.readString()!!
                    val uid = parcel.readParcelable<Uid>(Uid::class.java.classLoader) ?: throw IllegalStateException("No data for ${Uid::class}")
                    val dataValue = parcel.readSerializable() as? SlothDataEnum ?: throw IllegalStateException("No data for ${SlothDataEnum::class}")
                    val targetFilter = parcel.readInt()
                    SlothAction(name, data, url, uid, dataValue, targetFilter)
                }
                19 -> SlothDefaultData(parcel.readParcelable<Uid>(Uid::class.java.classLoader) ?: throw IllegalStateException("No data for ${Uid::class}"), parcel.readSerializable() as? SlothDataEnum ?: throw IllegalStateException("No data for ${SlothDataEnum::class}"), parcel.readString()!!)
                // The timestamp is the last field in the parcel but the first constructor
                // argument.
                20 -> {
                    val uid = parcel.readParcelable<Uid>(Uid::class.java.classLoader) ?: throw IllegalStateException("No data for ${Uid::class}")
                    val source = parcel.readSerializable() as? SlothDataEnum ?: throw IllegalStateException("No data for ${SlothDataEnum::class}")
                    val timestamp = parcel.readLong()
                    SlothTimestampData(timestamp, uid, source)
                }
                else -> throw IllegalStateException("Wrong variant code $code".toString())
            }
            // The environment is read as the API Parcelable type and converted through its id with
            // Environment.from. All three reads use the SlothParams class loader; the last
            // Parcelable may be null.
            SlothParams(data, Environment.from(parcel.readParcelable<com.yandex.passport.api.impl.Environment>(SlothParams::class.java.classLoader)!!.id), parcel.readParcelable(SlothParams::class.java.classLoader)!!, parcel.readParcelable(SlothParams::class.java.classLoader))
        }
        else -> throw IllegalArgumentException("variant $variant")
    } as T

    /**
     * Each branch builds an array of its own element type; JVM arrays are covariant, so the cast
     * to Array<T?> succeeds at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (variant) {
        // Each array has length size and starts with every slot null, ready for the caller to
        // fill.
        1 -> arrayOfNulls<CommunicationEmpty>(size)
        2 -> arrayOfNulls<CommunicationText>(size)
        3 -> arrayOfNulls<CommunicationError>(size)
        4 -> arrayOfNulls<CommunicationAccount>(size)
        7 -> arrayOfNulls<AccountUpgradeResult>(size)
        8 -> arrayOfNulls<AuthSdkProperties>(size)
        9 -> arrayOfNulls<AuthSdkResult>(size)
        10 -> arrayOfNulls<AuthSdkAccountRoute>(size)
        11 -> arrayOfNulls<ModernAccountResult>(size)
        12 -> arrayOfNulls<FetchTokenResult>(size)
        13 -> arrayOfNulls<TokenSuccessResult>(size)
        14 -> arrayOfNulls<AuthSdkState>(size)
        15 -> arrayOfNulls<AuthSdkLoginRoute>(size)
        16 -> arrayOfNulls<BaseParcelState>(size)
        17 -> arrayOfNulls<BouncerResult>(size)
        18 -> arrayOfNulls<IdentifierParams>(size)
        // Variant 28 arrays hold SlothParams, whatever subtype code each element carried.
        28 -> arrayOfNulls<SlothParams>(size)
        else -> throw IllegalArgumentException("variant $variant")
    } as Array<T?>
}
