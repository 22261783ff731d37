/*
 * Composes the roundabout screen by embedding a view from RoundaboutViewFactory in Compose. The
 * view fills the available space and sits over a background that depends on the chooser's screen
 * style.
 */
@file:JvmName("RoundaboutKt")

package com.yandex.passport.internal.ui.bouncer.roundabout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.viewinterop.AndroidView
import com.yandex.passport.R as PassportR
import com.yandex.passport.api.ScreenStyle
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import androidx.compose.ui.res.colorResource
import lambdas.RoundaboutViewFactory
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
internal fun RoundaboutScreen(
    roundaboutDependencies: BouncerComponent,
    data: RoundaboutState,
) {
    // Keyed on both arguments, so a new factory is created whenever the dependencies or the state
    // change.
    val factory = remember(roundaboutDependencies, data) {
        RoundaboutViewFactory(roundaboutDependencies, 29, data)
    }

    // FULLSCREEN style gets the main background drawable; every other style gets a flat roundabout
    // background color.
    val painter = when {
        data.loginProperties.uiProperties.chooser.style == ScreenStyle.FULLSCREEN -> {
            painterResource(PassportR.drawable.passport_background_main)
        }

        else -> {
            ColorPainter(colorResource(PassportR.color.passport_roundabout_background))
        }
    }

    // paint draws the painter behind the embedded view, and Crop scales it to cover the whole
    // area, cutting off whatever overflows.
    AndroidView(
        factory = factory,
        modifier = Modifier.fillMaxSize()
            .paint(painter = painter, contentScale = ContentScale.Crop)
    )
}
