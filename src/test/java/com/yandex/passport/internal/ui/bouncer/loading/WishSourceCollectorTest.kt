package com.yandex.passport.internal.ui.bouncer.loading

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BackAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectKind
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

// The connection-lost screen's collector: a wish of the network handler's flow reaches the bouncer
// (DISMISS leaves the sign-in as the back key does).
class WishSourceCollectorTest {

    @Test
    fun aDismissWishOfTheFlowEndsTheSignIn() {
        val model = BouncerModel()
        @Suppress("UNCHECKED_CAST")
        val body = WishSourceCollector(flowOf<Any>(BouncerEffectKind.DISMISS), null, BouncerWishSource(model))
            as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        runBlocking { launch(block = body).join() }
        assertEquals(BackAction.INSTANCE, model.result.value)
    }
}
