/*
 * Hosts the sloth screen in a Compose view: render casts the model to the event reporter and hands
 * it, with a size modifier, to the builder, whose UI becomes the view's content.
 */
package com.yandex.passport.internal.ui.bouncer.sloth

import android.app.Activity
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.yandex.passport.sloth.ui.EbsEvent as Reporter
import com.yandex.passport.internal.ui.base.BaseComposeView as BaseView
import com.yandex.passport.internal.ui.base.ComposeViewContract as ViewContract

internal class BouncerSlothView(
    activity: Activity,
    private val fullscreen: Boolean,
    private val bouncerSlothComposeComponentBuilder: SlothUiBuilder
) : BaseView(), ViewContract<Any> {
    private val composeView = ComposeView(activity)

    /** The UI's builder and the theme's white-label flag (none here), as the Compose frame `SlothContentLambda` reads them. */
    @JvmField val builder: SlothUiBuilder = bouncerSlothComposeComponentBuilder
    @JvmField val darkTheme: Boolean = false

    override val view: View get() = composeView

    override fun render(viewModel: Any) {
        // A model of any other type throws ClassCastException here.
        render(viewModel as Reporter)
    }

    private fun render(reporter: Reporter) {
        // Each render replaces the previous content; fullscreen true fills the parent, false keeps
        // the builder's own size.
        composeView.setContent {
            bouncerSlothComposeComponentBuilder.buildSlothUi(
                reporter = reporter,
                modifier = if (fullscreen) Modifier.fillMaxSize() else Modifier
            )
        }
    }
}
