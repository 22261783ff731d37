/*
 * Rebuilds entity and property objects from an Android Parcel, with one creator class whose
 * integer type chooses the layout to read and the array type to allocate. Each branch reads fields
 * in the writer's order, and Kotlin evaluates constructor arguments left to right, so argument
 * order is read order. Booleans are stored as ints where nonzero means true, and enums are stored
 * as their names. An optional value has an int flag before it, and lists and maps have a count
 * before their entries. Nested objects are read through their own CREATOR objects.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.AutoLoginMode
import com.yandex.passport.api.FilterItem
import com.yandex.passport.api.Language
import com.yandex.passport.api.LocationKey
import com.yandex.passport.api.ParcelableFilter
import com.yandex.passport.api.AccountType as PassportLanguage
import com.yandex.passport.api.PassportLocation
import com.yandex.passport.api.DisplayMode
import com.yandex.passport.api.PassportParcelable
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.SizedParcelable
import com.yandex.passport.api.SocialBindingConfiguration
import com.yandex.passport.api.SocialProvider
import com.yandex.passport.api.Theme
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.AnimationTheme
import com.yandex.passport.internal.link_auth.LinkAuthData
import com.yandex.passport.internal.network.ServiceUrlMap
import com.yandex.passport.internal.network.response.ChallengeResponse
import com.yandex.passport.internal.network.response.ResponseError
import com.yandex.passport.internal.network.response.ResponseGroup
import com.yandex.passport.internal.network.response.TokenInfo
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.properties.BiometricVerificationProperties
import com.yandex.passport.internal.properties.BindPhoneProperties
import com.yandex.passport.internal.properties.ChallengeProperties
import com.yandex.passport.internal.properties.EsiaBindProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.LoginProperties2
import com.yandex.passport.internal.properties.LoginSettings
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.properties.RegistrationProperties
import com.yandex.passport.internal.properties.SelectAccountParams
import com.yandex.passport.internal.properties.SetCurrentAccountPropertiesImpl
import com.yandex.passport.internal.properties.SlothProperties
import com.yandex.passport.internal.properties.SocialApplicationBindProperties
import com.yandex.passport.internal.properties.SocialBindProperties
import com.yandex.passport.internal.properties.SocialProperties
import com.yandex.passport.internal.properties.SocialRegistrationProperties
import com.yandex.passport.internal.properties.ThemeProperties
import com.yandex.passport.internal.properties.UiProperties
import com.yandex.passport.internal.properties.UpdateableProperties
import com.yandex.passport.internal.properties.UserMenuProperties
import com.yandex.passport.internal.properties.UserProperties
import com.yandex.passport.internal.properties.WebAmProperties

// Reads a count followed by that many items built by the given creator.
private fun <T> Parcel.singleList(creator: Parcelable.Creator<T>): ArrayList<T> {
    // The count comes first, so a count of zero gives an empty list, and a negative count makes
    // the ArrayList constructor throw IllegalArgumentException.
    val count = readInt()
    val list = ArrayList<T>(count)
    repeat(count) {
        // Each item is read straight from this parcel, so the items must sit back to back with
        // nothing between them.
        list.add(creator.createFromParcel(this))
    }
    return list
}

// Shared creator; [type] selects which parcelable class is read or allocated.
class EntityCreator<T>(
    val type: Int
) : Parcelable.Creator<T> {
    /**
     * Picks the branch by type and casts the built object to T. Because of erasure this cast is
     * unchecked, so if type disagrees with T the ClassCastException only appears where the caller
     * uses the result. Any type outside 0 to 28 reads AuthProperties. A read out of step with the
     * writer shifts every later field. Each !! throws NullPointerException on a null string, and
     * valueOf throws IllegalArgumentException on an unknown enum name.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(s: Parcel): T {
        return when(type) {
            // PendingState.writeToParcel writes one int, which is read and dropped here so the
            // parcel position moves past it; the singleton is returned whatever that value is.
            0 -> PendingState.also { s.readInt() }
            // An Environment parcelable, read with LinkAuthData's class loader, comes first, then
            // four strings, a long and a final string, and any of the strings may be null.
            1 -> LinkAuthData(s.readParcelable<Environment?>(LinkAuthData::class.java.classLoader), s.readString(), s.readString(), s.readString(), s.readString(), s.readLong(), s.readString())
            // Each entry is a provider enum name, an int handed to Environment.from, and the URL
            // string. A repeated key keeps its last value, and the LinkedHashMap keeps insertion
            // order.
            2 -> LinkedHashMap<Pair<SocialProvider, Environment>, String>().apply {
                repeat(s.readInt()) {
                    put(Pair(SocialProvider.valueOf(s.readString()!!), Environment.from(s.readInt())), s.readString()!!)
                }
            }.let {
                // toMap gives ServiceUrlMap a new read-only map holding the same entries.
                ServiceUrlMap(it.toMap())
            }
            // The layout is a required string, two nullable strings, a ResponseGroup list, a
            // boolean int, then two more ResponseGroup lists, each list count-prefixed through
            // singleList.
            3 -> ChallengeResponse(s.readString()!!, s.readString(), s.readString(), s.singleList(ResponseGroup.CREATOR), s.readInt() != 0, s.singleList(ResponseGroup.CREATOR), s.singleList(ResponseGroup.CREATOR))
            4 -> ResponseError(s.readString()!!, s.readString()!!)
            5 -> ResponseGroup(s.readString()!!, s.singleList(ResponseError.CREATOR))
            // TokenInfo is handed the parcel itself and reads its own fields.
            6 -> TokenInfo(s)
            7 -> UiProperties(DisplayMode.valueOf(s.readString()!!), s.readParcelable<PassportTheme?>(UiProperties::class.java.classLoader), s.readInt() != 0, s.readInt() != 0)
            8 -> SocialProperties(PassportUid.CREATOR.createFromParcel(s), Theme.valueOf(s.readString()!!), s.readString(), LoginProperties.CREATOR.createFromParcel(s))
            // Each optional int is a flag followed by a value. For example, flag 0 yields null and
            // consumes one int, while flag 1 followed by 42 yields 42 and consumes two.
            9 -> LoginProperties2(Theme.valueOf(s.readString()!!), s.readParcelable<Environment?>(LoginProperties2::class.java.classLoader), s.readInt() != 0, s.readInt() != 0, s.readInt() != 0, if (s.readInt() != 0) s.readInt() else null, if (s.readInt() != 0) s.readInt() else null, s.readInt() != 0, s.readString())
            10 -> UserProperties(
                PassportUid.CREATOR.createFromParcel(s),
                s.readString(),
                s.readString(),
                s.readInt().let { count ->
                    LinkedHashMap<String?, String?>(count).apply {
                        // The key is read before the value on each pass, and null keys and values
                        // are accepted.
                        repeat(count) { put(s.readString(), s.readString()) }
                    }
                }
            )
            11 -> RegistrationProperties(AccountFilter.CREATOR.createFromParcel(s), Theme.valueOf(s.readString()!!), AutoLoginMode.valueOf(s.readString()!!), s.readString(), s.readInt() != 0)
            // The WebAmProperties value is read only when its flag is nonzero.
            12 -> BindPhoneProperties(Theme.valueOf(s.readString()!!), PassportUid.CREATOR.createFromParcel(s), s.readString(), s.readInt() != 0, if (s.readInt() != 0) WebAmProperties.CREATOR.createFromParcel(s) else null,
                Partitions(ArrayList<String>().also { s.readStringList(it) }.map { FilterItem(it) }), s.readInt().let { count ->
                    LinkedHashMap<String, String>(count).apply {
                        // Here the keys and values must be non-null, because the !! throws
                        // NullPointerException otherwise.
                        repeat(count) { put(s.readString()!!, s.readString()!!) }
                    }
                })
            13 -> BiometricVerificationProperties(PassportUid.CREATOR.createFromParcel(s), s.readString(), Theme.valueOf(s.readString()!!))
            14 ->  EsiaBindProperties(Theme.valueOf(s.readString()!!), PassportUid.CREATOR.createFromParcel(s), s.readString()!!, s.readString()!!, s.readString()!!)
            // This is the longest layout. Most optional nested objects have their own presence
            // flag, two string maps are count-prefixed with nullable entries, and the layout ends
            // with a boolean and an enum name; one flag out of place misreads everything after it.
            15 -> LoginProperties(s.readString(), s.readInt() != 0, s.readString(),
                AccountFilter.CREATOR.createFromParcel(s), Theme.valueOf(s.readString()!!), if (s.readInt() != 0) AnimationTheme.CREATOR.createFromParcel(s) else null,
                if (s.readInt() != 0) PassportUid.CREATOR.createFromParcel(s) else null, s.readInt() != 0, s.readInt() != 0,
                if (s.readInt() != 0) SocialBindingConfiguration.valueOf(s.readString()!!) else null, s.readString(), s.readInt() != 0,
                if (s.readInt() != 0) PassportUid.CREATOR.createFromParcel(s) else null, if (s.readInt() != 0) UserCredentials.CREATOR.createFromParcel(s) else null,
                SocialRegistrationProperties.CREATOR.createFromParcel(s), AuthProperties.CREATOR.createFromParcel(s),
                if (s.readInt() != 0) BindPhoneProperties.CREATOR.createFromParcel(s) else null, s.readString(), s.readInt().let { count ->
                    LinkedHashMap<String?, String?>(count).apply {
                        // Entries are read as nullable strings, then the whole map is cast to
                        // Map<String, String>.
                        repeat(count) { put(s.readString(), s.readString()) }
                    }
                } as Map<String, String>,
                if (s.readInt() != 0) TurboAuthParams.CREATOR.createFromParcel(s) else null,
                if (s.readInt() != 0) WebAmProperties.CREATOR.createFromParcel(s) else null,
                s.readInt() != 0, s.readString()?.let { it }, s.readInt().let { count ->
                    LinkedHashMap<String?, String?>(count).apply {
                        repeat(count) { put(s.readString(), s.readString()) }
                    }
                } as Map<String, String>, s.readInt() != 0, s.readString(),
                s.readInt() != 0, if (s.readInt() != 0) SelectAccountParams.CREATOR.createFromParcel(s) else null,
                s.readInt() != 0, PassportLanguage.valueOf(s.readString()!!))
            // The layout is a theme name, a uid, two nullable strings and a boolean.
            16 -> ChallengeProperties(Theme.valueOf(s.readString()!!), PassportUid.CREATOR.createFromParcel(s), s.readString(), s.readString(), s.readInt() != 0)
            // The trailing map is count-prefixed, with the key read before the value on each pass.
            17 -> SlothProperties(PassportUid.CREATOR.createFromParcel(s), ProgressProperties.CREATOR.createFromParcel(s), Theme.valueOf(s.readString()!!),
                s.readInt().let { count -> LinkedHashMap<String?, String?>(count).apply { repeat(count) { put(s.readString(), s.readString()) } } })
            18 -> PassportProperties(PassportUid.CREATOR.createFromParcel(s), Theme.valueOf(s.readString()!!), s.readString(), s.readInt() != 0, ProgressProperties.CREATOR.createFromParcel(s),
                s.readInt().let { count -> LinkedHashMap<String?, String?>(count).apply { repeat(count) { put(s.readString(), s.readString()) } } })
            // Three nullable parcelables are read with ProgressProperties's class loader, then a
            // boolean int.
            19 -> ProgressProperties(s.readParcelable<PassportParcelable?>(ProgressProperties::class.java.classLoader), s.readParcelable<SizedParcelable?>(ProgressProperties::class.java.classLoader),
                s.readParcelable<ParcelableFilter?>(ProgressProperties::class.java.classLoader), s.readInt() != 0)
            20 -> LoginSettings(Theme.valueOf(s.readString()!!), PassportUid.CREATOR.createFromParcel(s))
            21 -> SelectAccountParams(PassportUid.CREATOR.createFromParcel(s))
            // The uid is optional behind a flag, while the progress properties and theme are
            // always present.
            22 -> SetCurrentAccountPropertiesImpl(if (s.readInt() != 0) PassportUid.CREATOR.createFromParcel(s) else null, ProgressProperties.CREATOR.createFromParcel(s), Theme.valueOf(s.readString()!!))
            // The fourth string is required and the fifth may be null.
            23 -> SocialApplicationBindProperties(AccountFilter.CREATOR.createFromParcel(s), Theme.valueOf(s.readString()!!), if (s.readInt() != 0) PassportUid.CREATOR.createFromParcel(s) else null, s.readString()!!, s.readString())
            24 -> SocialBindProperties(AccountFilter.CREATOR.createFromParcel(s), Theme.valueOf(s.readString()!!), PassportUid.CREATOR.createFromParcel(s),
                SocialBindingConfiguration.valueOf(s.readString()!!))
            25 -> SocialRegistrationProperties(if (s.readInt() != 0) PassportUid.CREATOR.createFromParcel(s) else null, s.readString())
            // createStringArrayList returns null when the writer stored a null list.
            26 -> ThemeProperties(Theme.valueOf(s.readString()!!), s.readParcelable<Environment?>(ThemeProperties::class.java.classLoader), PassportUid.CREATOR.createFromParcel(s),
                s.readString(), s.readString(), s.createStringArrayList())
            27 -> {
                // Five optional parts each have their own flag. For example, the flags 0, 1, 0, 0,
                // 0 read only the LocationKey map and leave the other four null.
                UpdateableProperties(if (s.readInt() != 0) ServiceUrlMap.CREATOR.createFromParcel(s) else null,
                    if (s.readInt() != 0) s.readInt().let { count ->
                        LinkedHashMap<LocationKey, ServiceUrlMap>(count).apply {
                            repeat(count) {
                                // The LocationKey is read before its ServiceUrlMap on each pass,
                                // and a repeated key keeps the later map.
                                put(LocationKey.CREATOR.createFromParcel(s), ServiceUrlMap.CREATOR.createFromParcel(s))
                            }
                        }
                    } else null, if (s.readInt() != 0) s.singleList(PassportLocation.CREATOR) else null, if (s.readInt() != 0) s.singleList(PassportLocation.CREATOR) else null,
                    if (s.readInt() != 0) s.readInt().let { count ->
                        LinkedHashMap<String, Array<String>>(count).apply {
                            // A null string array throws NullPointerException because of the !!.
                            repeat(count) { put(s.readString()!!, s.createStringArray()!!) }
                        }
                    } else null)
            }
            // The Environment is required here, so a null parcelable throws NullPointerException.
            28 -> UserMenuProperties(Theme.valueOf(s.readString()!!), s.readParcelable<Environment>(UserMenuProperties::class.java.classLoader)!!,
                ProgressProperties.CREATOR.createFromParcel(s), s.readInt().let { count ->
                    LinkedHashMap<String, String>(count).apply {
                        // The map keys and values must be non-null.
                        repeat(count) { put(s.readString()!!, s.readString()!!) }
                    }
                })
            else -> AuthProperties(s.readInt() != 0, s.readInt() != 0, s.readInt() != 0, Language.valueOf(s.readString()!!),
                s.readInt() != 0, s.readString(), s.readString(),
                s.readString(), s.readString(),
                s.readInt() != 0, s.readInt() != 0, s.readString(),
                UiProperties.CREATOR.createFromParcel(s), ProgressProperties.CREATOR.createFromParcel(s),
                s.readInt() != 0, s.readInt() != 0)
        } as T
    }

    /**
     * Uses the same type mapping as createFromParcel and returns size null slots of the matching
     * class, with AuthProperties for any other type. The cast to Array<out T?> is unchecked.
     */
    override fun newArray(size: Int): Array<out T?> {
        return when(type) {
            0 -> arrayOfNulls<PendingState>(size)
            1 -> arrayOfNulls<LinkAuthData>(size)
            2 -> arrayOfNulls<ServiceUrlMap>(size)
            3 -> arrayOfNulls<ChallengeResponse>(size)
            4 -> arrayOfNulls<ResponseError>(size)
            5 -> arrayOfNulls<ResponseGroup>(size)
            6 -> arrayOfNulls<TokenInfo>(size)
            7 -> arrayOfNulls<UiProperties>(size)
            8 -> arrayOfNulls<SocialProperties>(size)
            9 -> arrayOfNulls<LoginProperties2>(size)
            10 -> arrayOfNulls<UserProperties>(size)
            11 -> arrayOfNulls<RegistrationProperties>(size)
            12 -> arrayOfNulls<BindPhoneProperties>(size)
            13 -> arrayOfNulls<BiometricVerificationProperties>(size)
            14 -> arrayOfNulls<EsiaBindProperties>(size)
            15 -> arrayOfNulls<LoginProperties>(size)
            16 -> arrayOfNulls<ChallengeProperties>(size)
            17 -> arrayOfNulls<SlothProperties>(size)
            18 -> arrayOfNulls<PassportProperties>(size)
            19 -> arrayOfNulls<ProgressProperties>(size)
            20 -> arrayOfNulls<LoginSettings>(size)
            21 -> arrayOfNulls<SelectAccountParams>(size)
            22 -> arrayOfNulls<SetCurrentAccountPropertiesImpl>(size)
            23 -> arrayOfNulls<SocialApplicationBindProperties>(size)
            24 -> arrayOfNulls<SocialBindProperties>(size)
            25 -> arrayOfNulls<SocialRegistrationProperties>(size)
            26 -> arrayOfNulls<ThemeProperties>(size)
            27 -> arrayOfNulls<UpdateableProperties>(size)
            28 -> arrayOfNulls<UserMenuProperties>(size)
            else -> arrayOfNulls<AuthProperties>(size)
        } as Array<out T?>
    }

}
