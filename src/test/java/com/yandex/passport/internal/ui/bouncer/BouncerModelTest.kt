package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.api.exception.SlothErrorException
import com.yandex.passport.internal.ui.bouncer.model.BackAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel
import com.yandex.passport.internal.ui.bouncer.model.ErrorState
import com.yandex.passport.sloth.ReloadMarker
import com.yandex.passport.sloth.SlothError
import com.yandex.passport.sloth.SlothErrorResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

// The web sign-in's session events in the bouncer's model: its errors show the error screen and
// leave the sign-in open; its close wish ends it as a back press.
class BouncerModelTest {

    @Test
    fun theSessionsErrorsShowTheErrorScreenAndItsCloseWishEndsTheSignIn() {
        val model = BouncerModel()
        model.onSlothEvent(SlothErrorResult(listOf(SlothError("password.not_matched"))))
        val error = model.state.value as ErrorState
        assertEquals("SlothActor", error.tag)
        assertTrue(error.throwable is SlothErrorException)
        assertNull(model.result.value)

        model.onSlothEvent(Unit)
        assertEquals(error, model.state.value)
        model.onSlothEvent(ReloadMarker.INSTANCE)
        assertEquals(BackAction.INSTANCE, model.result.value)
    }
}
