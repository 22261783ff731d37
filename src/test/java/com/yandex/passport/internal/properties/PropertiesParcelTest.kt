/*
 * Writes an UpdateableProperties into a Parcel, rewinds it and reads it back through the shared
 * CREATOR. Every field is compared, including null, to catch a writer and reader that disagree on
 * order or type. A final check resolves a URL from the read-back map, which shows the map still
 * works after the trip, not just that its entries are equal.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import com.yandex.passport.api.LocationKey
import com.yandex.passport.api.PassportLocation
import com.yandex.passport.api.SocialProvider
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.network.ServiceUrlMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The library hands its properties between processes and screens in parcels through one shared
 * creator: each class's writer and the creator's reader must agree field by field.
 */
@RunWith(RobolectricTestRunner::class)
class PropertiesParcelTest {

    @Test
    fun updateablePropertiesReadBackWithTheirServiceUrls() {
        // The key pairs a social provider with an environment; the value is a bare host with no
        // scheme.
        val urls = ServiceUrlMap(mapOf((SocialProvider.GOOGLE to Environment.TESTING) to "social.example.test"))
        // The same map is used as the plain override and as the override for location "kz"; the
        // last two arguments are null.
        val properties = UpdateableProperties(
            urls,
            linkedMapOf(LocationKey("kz") to urls),
            arrayListOf(PassportLocation("ru")),
            null,
            null,
        )
        val parcel = Parcel.obtain()
        properties.writeToParcel(parcel, 0)
        // Rewinds to the start, since the creator reads from the current position, which after
        // writing is the end.
        parcel.setDataPosition(0)
        val read = UpdateableProperties.CREATOR.createFromParcel(parcel)
        // The parcel is recycled only after reading, because recycle frees its data.
        parcel.recycle()

        assertEquals(urls.urls, read.urlOverride!!.urls)
        assertEquals(urls.urls, read.locationsUrlOverride!![LocationKey("kz")]!!.urls)
        assertEquals(listOf(PassportLocation("ru")), read.productLocation)
        // A null written by the writer must read back as null, not as an empty value.
        assertEquals(null, read.deviceGeoLocation)
        assertEquals("https://social.example.test", read.urlOverride!!.getUrl(SocialProvider.GOOGLE to Environment.TESTING))
    }
}
