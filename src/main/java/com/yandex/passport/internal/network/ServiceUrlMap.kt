package com.yandex.passport.internal.network

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.SocialProvider
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.internal.entities.EntityCreator

class ServiceUrlMap(val urls: Map<Pair<SocialProvider, Environment>, String>) : Parcelable {

    // Adds an https scheme when the stored value has none
    fun getUrl(type: Pair<SocialProvider, Environment>): String? = urls[type]?.takeIf { it.isNotBlank() }
        ?.let { url -> if (url.contains("://", ignoreCase = false)) url else "https://$url" }
        ?.let(::UrlHolder)?.takeIf { UrlHolder.isValid(it) }?.url

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Layout is size, then per entry the provider name, environment id and url; reading
        // must follow this order.
        dest.writeInt(urls.size)
        for ((types, value) in urls) {
            dest.writeString(types.first.name)
            dest.writeInt(types.second.id)
            dest.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceUrlMap> = EntityCreator(2)
    }
}
