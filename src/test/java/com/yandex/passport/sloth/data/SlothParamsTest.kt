/*
 * Round-trips SlothParams through an Android Parcel and compares the result by equals. One case
 * carries full sign-in data with OAuth fields and a Uid, the other a user menu action opened with
 * no account. throughAParcel writes the params, rewinds, reads them back through CREATOR and
 * recycles the parcel.
 */
package com.yandex.passport.sloth.data

import android.os.Parcel
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.properties.PropertyValue
import com.yandex.passport.sloth.dependencies.SlothLoginProperties
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A web sign-in's params come back from their parcel as they went in (e.g. when its screen is made again). */
@RunWith(RobolectricTestRunner::class)
class SlothParamsTest {

    @Test
    fun anAppsScopeRequestKeepsItsOAuthFieldsThroughAParcel() {
        // The login properties that the full data embeds; they are written and read along with
        // everything else.
        val properties = SlothLoginProperties("app", false, false, false, null, SlothDataEnum.LIGHT, EnumSet.noneOf(SlothDataEnum::class.java), false, null)
        // The named OAuth arguments (client id, response type, force confirm, redirect uri, state,
        // code challenge) are the fields the test name says must survive.
        val data = SlothFullData(
            "user", "track", properties, true, Uid(Environment.PRODUCTION, 42L), null, null, "https://example.test/scope",
            clientId = "client", responseType = "code", forceConfirm = true, redirectUri = "app://done", state = "s1", codeChallenge = "c1",
        )
        // Two separately built params are compared, so the test passes only if equality goes by
        // value rather than identity.
        assertEquals(SlothParams(data, Environment.PRODUCTION, PropertyValue()), throughAParcel(SlothParams(data, Environment.PRODUCTION, PropertyValue())))
    }

    @Test
    fun aUserMenuOpenedWithNoAccountComesBackFromItsParcel() {
        // An empty map, null and 0L make up the menu opened with no account.
        val menu = UserMenuAction(SlothDataEnum.LIGHT, LinkedHashMap(), null, 0L)
        assertEquals(SlothParams(menu, Environment.PRODUCTION, PropertyValue()), throughAParcel(SlothParams(menu, Environment.PRODUCTION, PropertyValue())))
    }

    private fun throughAParcel(params: SlothParams): SlothParams {
        val parcel = Parcel.obtain()
        // Flags of 0 ask for no special write behaviour.
        params.writeToParcel(parcel, 0)
        // Writing leaves the position at the end; without rewinding, the read would start past the
        // data.
        parcel.setDataPosition(0)
        val read = SlothParams.CREATOR.createFromParcel(parcel)
        // Recycled only after createFromParcel has finished reading from it.
        parcel.recycle()
        return read
    }
}
