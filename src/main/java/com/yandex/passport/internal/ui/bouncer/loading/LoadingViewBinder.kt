/*
 * Binds a WaitConnectionState to the LoadingLayout views. On each bind it makes visible views
 * transparent and hands them to ViewUtils.I. It then starts two coroutines in the renderer's
 * context, one collecting the state's interactor flow and one collecting the network status flow.
 * n returns the same LoadingLayout as the layout provider.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.view.View
import p8.a_2 as ItemContext
import p8.b_2 as ItemDelegate
import com.yandex.passport.internal.sloth.SlothActivityHandler
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.WaitConnectionState
import app.dispatch.RouterRequest
import display.AppDisplay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import u8.a_2 as LayoutProvider
import render.RenderCollector
import v5.a_2 as ViewUtils

/**
 * ViewBinder для экрана ожидания подключения к сети
 */
internal class LoadingViewBinder(
    ui: LoadingLayout,
    wishSource: BouncerWishSource,
    networkObserver: SlothActivityHandler
) : ItemDelegate<Any>() {

    @JvmField
    val wishSource: BouncerWishSource
    private val networkObserver: SlothActivityHandler
    private val ui: LoadingLayout

    init {
        this.ui = ui
        this.wishSource = wishSource
        this.networkObserver = networkObserver
    }

    /**
     * model must be a WaitConnectionState, or the cast throws. Each call launches new collectors,
     * which run until the renderer context's job is cancelled.
     */
    override fun o(model: Any, renderer: ItemContext): Any {
        val state = model as WaitConnectionState
        val progressView = ui.progressView

        if (progressView.visibility == View.VISIBLE) {
            progressView.alpha = 0.0f
            ViewUtils.I(progressView)
        }
        val errorText = ui.errorText
        if (errorText.visibility == View.VISIBLE) {
            errorText.alpha = 0.0f
            // 17dp top padding truncated to pixels; for example, density 3.0 gives 51. Left, right
            // and bottom padding are reset to 0.
            val errorContentPadding = (17 * AppDisplay.displayMetrics.density).toInt()
            errorText.setPadding(0, errorContentPadding, 0, 0)
            ViewUtils.I(errorText)
        }
        // The interactor flow must be a MutableSharedFlow. asSharedFlow exposes it read-only for
        // collection.
        val wishFlow = (state.interactor.flow as MutableSharedFlow<*>).asSharedFlow()

        CoroutineScope(renderer.context)
            .launch {
                wishFlow.collect(RenderCollector(this@LoadingViewBinder, 14, state))
            }

        val networkState = networkObserver.statusFlow

        CoroutineScope(renderer.context)
            .launch {
                networkState.collect(RouterRequest(9, this@LoadingViewBinder))
            }
        return Unit
    }

    override fun n(): LayoutProvider {
        return ui
    }
}
