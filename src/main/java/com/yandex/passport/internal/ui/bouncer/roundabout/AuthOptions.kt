package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.view.View
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.loading.LoadingScreen
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The roundabout's presenter (`RoundaboutViewFactory` kind 0, `BottomSheetExpandSuspend`, the close
 * lambda `RoundaboutFlagSendLambda` and the frame `RoundaboutLoadContinuation` read it). It lists a
 * state's accounts in the roundabout's list ([load]); its [content] is the
 * roundabout's layout, its [layout] the sheet that the sheet style shows it in; its wishes go to
 * [wishSource].
 */
internal class AuthOptions(
    private val activity: Activity,
    @JvmField val wishSource: BouncerWishSource,
    private val itemsBuilder: AccountsUpdater,
    private val dispatchers: CoroutineDispatchers,
    private val adapter: RoundaboutChunkAdapter,
    private val roundabout: RoundaboutLayout,
) {
    val content: LoadingScreen = object : LoadingScreen {
        override fun getView(): View = roundabout.root

        override val root: View
            get() = roundabout.root
    }

    /** The screen's sheet layout, whose sheet opens once the screen shows (`BottomSheetExpandSuspend`). */
    val layout: RoundaboutBottomSheetChunk by lazy { RoundaboutBottomSheetChunk(activity) }

    /**
     * Lists [state]'s accounts: their rows are built off the main thread ([RoundaboutItemsLambda]: a row
     * an account, then the add-account row and, where the flags allow, the create-profile row), then
     * handed to the list. The state is kept across the wait (`RoundaboutLoadContinuation.state`).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun load(state: RoundaboutState?): Any? {
        val build = RoundaboutItemsLambda(itemsBuilder, state!!, null) as Any as suspend CoroutineScope.() -> List<Any?>
        val items = withContext(dispatchers.default, build)
        adapter.submitItems(items)
        return Unit
    }
}
