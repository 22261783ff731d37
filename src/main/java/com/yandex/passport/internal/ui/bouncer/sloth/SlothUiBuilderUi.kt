package com.yandex.passport.internal.ui.bouncer.sloth

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.yandex.passport.sloth.ui.EbsEvent
import com.yandex.passport.sloth.ui.SlothRoute

/**
 * The bouncer's web sign-in for the started session that [reporter] holds ([BouncerSlothView] calls
 * it). As `SlothContentLambda` does, the UI's component
 * is built for the session's interactor (again only for another session or builder) and drawn by
 * `SlothRoute`, here within [modifier].
 */
@Composable
internal fun SlothUiBuilder.buildSlothUi(reporter: EbsEvent, modifier: Modifier) {
    val component = remember(reporter, this) { slothUiInteractor(reporter.state).build() }
    Box(modifier) { SlothRoute(component) }
}
