/*
 * Sets the window's status and navigation bar icon appearance from the current layout spec; with a
 * null window it does nothing.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import android.content.res.Configuration
import android.view.Window
import androidx.compose.runtime.State
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.CoroutineScope

class LightStatusBarCoroutine(
    private val w: Window?,
    private val c: State<WebCardLayoutSpec>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val adoptInsets = c.value == WebCardLayoutSpec()
        val isNight = !adoptInsets
        w?.let { w ->
            val darkOverride: Boolean? = if (adoptInsets) null else isNight
            val dark = darkOverride
                ?: ((w.decorView.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
            val controller = WindowInsetsControllerCompat(w, w.decorView)
            controller.isAppearanceLightStatusBars = !dark
            controller.isAppearanceLightNavigationBars = !dark
        }
    }
}
