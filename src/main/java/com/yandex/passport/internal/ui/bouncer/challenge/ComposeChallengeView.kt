/*
 * Hosts the challenge UI in a Compose view created from the activity and exposed through the view
 * contract. Each render call replaces the composition with ChallengeContent for the given WebCase
 * and the fixed progress properties.
 */
package com.yandex.passport.internal.ui.bouncer.challenge

import android.app.Activity
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.ui.base.BaseComposeView
import com.yandex.passport.internal.ui.base.ComposeViewContract
import com.yandex.passport.internal.ui.challenge.WebCase

internal class ComposeChallengeView(
    activity: Activity,
    private val progressProperties: ProgressProperties,
) : BaseComposeView(), ComposeViewContract<WebCase> {
    private val composeView = ComposeView(activity)

    override val view: View
        get() = composeView

    override fun render(model: WebCase) {
        composeView.setContent {
            ChallengeContent(model, progressProperties)
        }
    }
}
