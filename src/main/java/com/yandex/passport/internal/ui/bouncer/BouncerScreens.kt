/*
 * Draws the Compose bouncer one screen per view state: ViewStateScreen picks a screen by the
 * state's type, and each screen reads what it needs from the BouncerComponent (its wish source,
 * progress look or master chooser builder). Taps do not change state here; they become wishes on
 * component.wishSource, which hands them to the bouncer's model, and the model's next state picks
 * the next screen. The challenge and sloth screens take the look from
 * BouncerRenderer.defaultProperties, while the loading screen takes the component's own progress
 * look.
 */
@file:JvmName("BouncerScreens")

package com.yandex.passport.internal.ui.bouncer

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.challenge.ChallengeContent
import com.yandex.passport.internal.ui.bouncer.chooser.ChooserMarker
import com.yandex.passport.internal.ui.bouncer.chooser.OnItemSelected
import com.yandex.passport.internal.ui.bouncer.loading.ConnectionLostScreen
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectKind
import com.yandex.passport.internal.ui.bouncer.model.BouncerViewState
import com.yandex.passport.internal.ui.bouncer.model.Challenge
import com.yandex.passport.internal.ui.bouncer.model.ChooseMaster
import com.yandex.passport.internal.ui.bouncer.model.ErrorState
import com.yandex.passport.internal.ui.bouncer.model.FallbackState
import com.yandex.passport.internal.ui.bouncer.model.LoadingState
import com.yandex.passport.internal.ui.bouncer.model.SlothState
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutScreen
import com.yandex.passport.internal.ui.bouncer.model.WaitConnectionState
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothDependencies
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothWishConsumer
import com.yandex.passport.internal.ui.bouncer.sloth.SlothUiSettings
import com.yandex.passport.internal.ui.bouncer.sloth.buildSlothUi
import com.yandex.passport.internal.ui.sloth.SlothWebViewConfig
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettings
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComponentBuilder
import com.yandex.passport.sloth.ui.EbsEvent
import progress.ProgressIndicator
import screens.FallbackScreen

/*
 * The Compose bouncer's screens, one a state, on the bouncer's [BouncerComponent] (their restart
 * lambda `common/ui/compose/ComposableDispatch` kinds 1-6 names them). Each shows
 * what the view-based renderer ([BouncerRenderer]) shows for that state, in its plainest form; the
 * look where the request names none is [BouncerRenderer.defaultProperties]'s.
 */

/** The screen of the bouncer's current state. */
@Composable
internal fun ViewStateScreen(component: BouncerComponent, state: BouncerViewState) {
    // Any state without a branch here draws nothing; the view-based renderer shows its background
    // slab in that case.
    when (state) {
        is LoadingState -> LoadingScreen(component, state)
        is ErrorState -> ErrorScreen(component, state)
        is ChooseMaster -> ChooseMasterScreen(component, state)
        is Challenge -> ChallengeScreen(component, state)
        is SlothState -> SlothScreen(component, state)
        is FallbackState -> FallbackScreen(component, state)
        is RoundaboutState -> RoundaboutScreen(component, state)
        is WaitConnectionState -> ConnectionLostScreen(component, state)
        else -> Unit
    }
}

/** The error's text and a button that leaves the sign-in, as the error screen's does. */
@Composable
internal fun ErrorScreen(component: BouncerComponent, state: ErrorState) {
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            state.description,
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // cancel() calls model.finish(BackAction.INSTANCE), so this button leaves the sign-in just
        // as the back key does.
        TextButton({ component.wishSource.cancel() }) { Text(stringResource(R.string.passport_webview_cancel_button_text)) }
    }
}

/** The bouncer's progress, centred. */
@Composable
internal fun LoadingScreen(component: BouncerComponent, state: LoadingState) {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background), contentAlignment = Alignment.Center) {
        // Unlike the challenge and sloth screens, the spinner uses the component's progress look,
        // not the default one.
        ProgressIndicator(component.progressProperties)
    }
}

/** The master chooser on the state's masters: its close leaves the sign-in, its pick is the bouncer's wish. */
@Composable
internal fun ChooseMasterScreen(component: BouncerComponent, state: ChooseMaster) {
    // One lambda serves both the builder and the drawing call, so every pick sends OnItemSelected,
    // which BouncerWishSource.send turns into model.addAccount().
    val onWish: (ChooserMarker) -> Unit = { component.wishSource.send(OnItemSelected(it)) }
    // The chooser is built with no remember, so each recomposition builds it again from the
    // state's masters and phone-number option.
    val chooser = component.masterChooser.setMasters(state.masterAccounts)
        .setCreateMasterEnterPhoneNumberOption(state.createMasterEnterPhoneNumberOption).setOnWish(onWish).build()
    // CLOSE matches the DISMISS-or-CLOSE check in BouncerWishSource.send, which calls
    // model.finish(BackAction.INSTANCE).
    r8.e_2.a(chooser, { component.wishSource.send(BouncerEffectKind.CLOSE) }, onWish)
}

/** The challenge's web check for the state's web case. */
@Composable
internal fun ChallengeScreen(component: BouncerComponent, state: Challenge) {
    // Only the first half of the pair, ProgressProperties(null, null, null, true), is passed on;
    // this screen does not read the component.
    ChallengeContent(state.webCase, BouncerRenderer.defaultProperties().first)
}

/** The web sign-in of the state's session, its UI made as the renderer's sloth screen makes it. */
@Composable
internal fun SlothScreen(component: BouncerComponent, state: SlothState) {
    // The cast requires the composition to sit in an Activity's context; any other context throws
    // a ClassCastException here.
    val activity = LocalContext.current as Activity
    // Keyed on state.params only: a new SlothState with equal params but another interactor keeps
    // the same dependencies, and new params rebuild them.
    val dependencies = remember(state.params) {
        val (progressProperties, passportProperties) = BouncerRenderer.defaultProperties()
        // The standalone sloth component is built for this activity and these params, and the
        // challenge built below comes from it.
        val standalone = StandaloneSlothComponentBuilder().activity(activity).params(state.params).build().standalone
        // Wishes from the web sign-in go through BouncerSlothWishConsumer to the same wish source
        // the other screens use.
        BouncerSlothDependencies(
            standalone, SlothUiSettings(progressProperties, SlothWebViewConfig(), passportProperties),
            BouncerSlothWishConsumer(component.wishSource), SlothWebViewSettings(), passportProperties,
        )
    }
    // The current state's interactor is wrapped in an EbsEvent on every recomposition, while the
    // remembered dependencies stay the same.
    dependencies.challenge.buildSlothUi(EbsEvent(state.interactor), Modifier.fillMaxSize())
}
