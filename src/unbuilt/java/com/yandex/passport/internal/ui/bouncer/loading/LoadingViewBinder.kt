package com.yandex.passport.internal.ui.bouncer.loading

import android.view.View
import binder.ItemContext
import binder.ItemDelegate
import com.yandex.passport.internal.sloth.SlothActivityHandler
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.WaitConnectionState
import app.dispatch.RouterRequest
import display.AppDisplay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layouts.LayoutProvider
import render.RenderCollector
import views.ViewUtils

/**
 * ViewBinder для экрана ожидания подключения к сети
 */
internal class LoadingViewBinder(
    ui: LoadingLayout,
    wishSource: BouncerWishSource,
    networkObserver: SlothActivityHandler
) : ItemDelegate() {

    private val wishSource: BouncerWishSource
    private val networkObserver: SlothActivityHandler
    private val ui: LoadingLayout

    init {
        this.ui = ui
        this.wishSource = wishSource
        this.networkObserver = networkObserver
    }

    /**
     * model must be a WaitConnectionState, or the cast throws. Each call starts two coroutines in
     * renderer.context. They run until that context is cancelled or their flows complete.
     */
    override fun render(model: Any, renderer: ItemContext): Any {
        val state = model as WaitConnectionState
        val progressView = ui.progressView

        // A view that is already visible is reset to transparent and faded in, so it appears with
        // an animation rather than at once.
        if (progressView.visibility == View.VISIBLE) {
            progressView.alpha = 0.0f
            ViewUtils.fadeIn(progressView)
        }
        val errorText = ui.errorText
        if (errorText.visibility == View.VISIBLE) {
            errorText.alpha = 0.0f
            // 17 dp in pixels, truncated. At density 2.75 this is 46.75, so 46 px.
            val errorContentPadding = (17 * AppDisplay.displayMetrics.density).toInt()
            errorText.setPadding(0, errorContentPadding, 0, 0)
            ViewUtils.fadeIn(errorText)
        }
        val wishFlow = bd.q_2.h(state.interactor.flow as bd.S_2)

        CoroutineScope(renderer.context)
            .launch {
                wishFlow.collect(RenderCollector(this@LoadingViewBinder, 14, state))
            }

        val networkState = networkObserver.state

        // This runs in its own coroutine because collect suspends until its flow ends; sharing one
        // coroutine would hold this flow back behind the other.
        CoroutineScope(renderer.context)
            .launch {
                networkState.collect(RouterRequest(9, this@LoadingViewBinder))
            }
        return Unit
    }

    override fun getUi(): LayoutProvider {
        return ui
    }
}
