package com.yandex.passport.internal.properties

import android.os.Parcel
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.ui.authsdk.AuthSdkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The auth SDK screen hands its result to the host in a parcel: its creator is the shared
 * ParcelableFactory's kind 9, which must read back what the result wrote.
 */
@RunWith(RobolectricTestRunner::class)
class AuthSdkParcelTest {

    @Test
    fun authSdkResultReadsBackThroughTheSharedCreator() {
        val result = AuthSdkResult(ClientToken("token", "client"), Uid(Environment.TESTING, 42L), "client", null, arrayListOf("login:email"))
        val parcel = Parcel.obtain()
        result.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = AuthSdkResult.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(ClientToken("token", "client"), read.token)
        assertEquals(Uid(Environment.TESTING, 42L), read.uid)
        assertEquals("client", read.clientId)
        assertNull(read.jwt)
        assertEquals(listOf("login:email"), read.scopes)
    }
}
