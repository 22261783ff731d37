/*
 * Writes a PassportUid into a Parcel and reads it back through CREATOR, checking that the copy is
 * equal, hashes the same, and differs from the same number under another environment.
 */
package com.yandex.passport.api

import android.os.Parcel
import com.yandex.passport.api.impl.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in results and properties carry the account's uid in parcels: it must read back equal. */
@RunWith(RobolectricTestRunner::class)
class PassportUidParcelTest {

    @Test
    fun uidReadsBackEqualWithItsEnvironment() {
        val uid = PassportUid(Environment.TESTING, 4001234567L)
        val parcel = Parcel.obtain()
        uid.writeToParcel(parcel, 0)
        // Reading starts where writing stopped unless the position is rewound to 0.
        parcel.setDataPosition(0)
        val read = PassportUid.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(uid, read)
        assertEquals(uid.hashCode(), read.hashCode())
        // The environment takes part in equality, not only the number.
        assertNotEquals(PassportUid(Environment.PRODUCTION, 4001234567L), read)
    }
}
