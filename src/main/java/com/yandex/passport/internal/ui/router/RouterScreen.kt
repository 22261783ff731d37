@file:JvmName("RouterScreenKt")

package com.yandex.passport.internal.ui.router

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.yandex.passport.R

/**
 * The router's background in Compose, by its state (`GlobalRouterActivity.backgroundState`): none
 * when transparent, the request's colour resource, else the roundabout's background (its restart
 * lambda `BouncerComposableLambda` names it).
 */
@Composable
internal fun RouterScreen(result: RouterResult) {
    val colour = when (result) {
        is ColorTransparent -> Color.Transparent
        is ImageResource -> colorResource(result.value)
        else -> colorResource(R.color.passport_roundabout_background)
    }
    Box(Modifier.fillMaxSize().background(colour))
}
