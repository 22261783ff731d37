/*
 * Describes a sign-in through a social network and carries it across process boundaries as a
 * Parcelable. getSocialProvider maps the configured binding to a SocialCode, and equality, hashing
 * and printing cover all five fields. writeToParcel writes the enums by name, then the scope, the
 * browser flag and the size-prefixed query parameters. ParcelableCreator kind 4 reads them back in
 * that order.
 */
package com.yandex.passport.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.SocialBindingConfiguration
import com.yandex.passport.api.SocialCode

/**
 * Конфигурация авторизации через социальную сеть
 *
 * @param id id социальной сети
 * @param type тип связывания
 * @param scope в случае OAuth авторизации запрашиваемые доступы
 * @param isBrowserRequired использовать только браузер для авторизации
 * @param extraQueryParams дополнительные get-параметры для OAuth авторизации
 */
class SocialConfiguration(
    val id: SocialBindingConfiguration,
    val type: SocialType,
    val scope: String? = null,
    val isBrowserRequired: Boolean = false,
    val extraQueryParams: Map<String, String> = mapOf()
) : Parcelable {

    /**
     * Two pairs of bindings share a code: GOOGLE_YEC maps to GOOGLE and MAILRU_YEC to MAILRU, so
     * the code alone cannot tell them apart. The when is an expression, so a new
     * SocialBindingConfiguration constant fails to compile until it is mapped here.
     */
    fun getSocialProvider() = when (id) {
        SocialBindingConfiguration.VKONTAKTE -> SocialCode.VKONTAKTE
        SocialBindingConfiguration.FACEBOOK -> SocialCode.FACEBOOK
        SocialBindingConfiguration.TWITTER -> SocialCode.TWITTER
        SocialBindingConfiguration.ODNOKLASSNIKI -> SocialCode.ODNOKLASSNIKI
        SocialBindingConfiguration.MAILRU -> SocialCode.MAILRU
        SocialBindingConfiguration.GOOGLE -> SocialCode.GOOGLE
        SocialBindingConfiguration.ESIA -> SocialCode.ESIA
        SocialBindingConfiguration.TV1001 -> SocialCode.TV1001
        SocialBindingConfiguration.GOOGLE_YEC -> SocialCode.GOOGLE
        SocialBindingConfiguration.MICROSOFT -> SocialCode.MICROSOFT
        SocialBindingConfiguration.MAILRU_YEC -> SocialCode.MAILRU
        SocialBindingConfiguration.YAHOO -> SocialCode.YAHOO
        SocialBindingConfiguration.RAMBLER -> SocialCode.RAMBLER
        SocialBindingConfiguration.OTHER -> SocialCode.OTHER
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialConfiguration) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (scope != other.scope) return false
        if (isBrowserRequired != other.isBrowserRequired) return false
        // Map equality compares entries by content and ignores insertion order.
        if (extraQueryParams != other.extraQueryParams) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal configurations hash alike; a null scope adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + isBrowserRequired.hashCode()
        result = 31 * result + extraQueryParams.hashCode()
        return result
    }

    override fun toString(): String {
        return "SocialConfiguration(id=$id, type=$type, scope=$scope, " +
                "isBrowserRequired=$isBrowserRequired, extraQueryParams=$extraQueryParams)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Names are written instead of ordinals, so reading back depends on the constant names
        // staying unchanged.
        dest.writeString(id.name)
        dest.writeString(type.name)
        dest.writeString(scope)
        // The Boolean is written as an Int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        dest.writeInt(if (isBrowserRequired) 1 else 0)

        // The entry count comes first so the reader knows how many key-value string pairs follow.
        // The map's iteration order sets the written order.
        dest.writeInt(extraQueryParams.size)
        for (entry in extraQueryParams.entries) {
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SocialConfiguration> =
            ParcelableCreator(4) as Parcelable.Creator<SocialConfiguration>
    }
}
