/*
 * Runs the UI side of the delete-forever flow. It gets a view model from the dependencies'
 * factory, observes its state and collects its effects. Each effect becomes a login request, built
 * from the effect's uid, its phonish flag and the screen's progress settings, and is sent through
 * an activity-result launcher whose result returns to the view model via onLoginResult. When the
 * state holds a result it is handed to onResult. Depending on deleteMode, the screen shows only
 * the sloth screen, or the permanent-deletion alert above the progress indicator, or the progress
 * indicator alone.
 */
package com.yandex.passport.internal.ui.challenge.delete

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import appearance.AppearanceBuilder
import com.yandex.passport.R
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.api.PassportCustomProgressAnimation
import com.yandex.passport.api.PassportCustomProgressBackground
import com.yandex.passport.api.PassportCustomProgressSize
import com.yandex.passport.api.PassportDefaultAnimation
import com.yandex.passport.api.PassportDefaultProgressAnimation
import com.yandex.passport.api.PassportDefaultProgressBackground
import com.yandex.passport.api.PassportDefaultProgressSize
import com.yandex.passport.api.Language as PassportIdentifierVariant
import com.yandex.passport.api.PassportNoProgressBackground
import com.yandex.passport.api.PassportTransparentProgressBackground
import com.yandex.passport.api.PassportWindowMode
import com.yandex.passport.common.ui.progress.CustomProgressAnimation
import com.yandex.passport.common.ui.progress.CustomProgressBackground
import com.yandex.passport.common.ui.progress.CustomProgressSize
import com.yandex.passport.common.ui.progress.DefaultProgressAnimation
import com.yandex.passport.common.ui.progress.DefaultProgressBackground
import com.yandex.passport.common.ui.progress.DefaultProgressSize
import com.yandex.passport.common.ui.progress.NoProgressBackground
import com.yandex.passport.common.ui.progress.TransparentProgressBackground
import com.yandex.passport.internal.properties.LoginProgressProperties
import com.yandex.passport.internal.properties.LoginPropertiesBuilder
import com.yandex.passport.internal.properties.VisualProperties
import app.util3.CollectEffects
import app.util3.SlothScreen
import contracts.LoginContract
import defaults.ProgressBuilder
import filter.FilterBuilder
import interop.PassportAlertDialog
import app.util2.SharedHelpers.toPassportEnvironment
import app.util2.toPassportUid
import com.yandex.passport.internal.ui.challenge.delete.DeleteAccountViewModel as TaxiBannerState
import loading.PassportProgress
import login.buildLoginProperties
import login.toLoginProperties
import mappers.buildAppearance
import mappers.copyAppearance
import progress.buildProgress
import progress.copyProgress

@Composable
public fun DeleteScreen(dependencies: DeleteForeverDependencies, onResult: (DeleteForeverEffect) -> Unit) {
    val viewModel: TaxiBannerState = viewModel(factory = dependencies.viewModelFactory)
    val state: DeleteState by viewModel.state.collectAsState()
    // The launcher is remembered across recompositions, and each login result is routed back into
    // the view model through onLoginResult.
    val launcher = rememberLauncherForActivityResult(LoginContract(), viewModel::onLoginResult)
    CollectEffects(viewModel.effects) { effect ->
        val uid = effect.uid
        val progressProperties = dependencies.properties.loginProgress
        val builder = LoginPropertiesBuilder()
        val filterBuilder = FilterBuilder()
        // The account filter is limited to the environment of the uid carried by the effect;
        // phonish accounts are added as an allowed type only when the effect is flagged as
        // phonish.
        filterBuilder.primaryEnvironment = toPassportEnvironment(uid.environment)
        if (effect.isPhonish) {
            filterBuilder.includeAccountType(PassportAccountType.PHONISH)
        }
        builder.filter = filterBuilder.build()
        val identifierVariant = PassportIdentifierVariant.LOGIN_OR_PHONE
        val appearanceBuilder = AppearanceBuilder()
        appearanceBuilder.windowMode = PassportWindowMode.FULLSCREEN
        appearanceBuilder.animation = PassportDefaultAnimation
        appearanceBuilder.enabled = true
        val appearance = buildAppearance(appearanceBuilder)
        buildProgress(ProgressBuilder())

        // Map the screen's progress settings onto the public API types.
        val animation = when (val progressAnimation = progressProperties.animation) {
            is DefaultProgressAnimation -> PassportDefaultProgressAnimation(progressAnimation.value)
            is CustomProgressAnimation -> PassportCustomProgressAnimation(progressAnimation.value)
        }
        // Each of the four background variants maps one to one; only the custom variant carries
        // data, its color and alpha.
        val background = when (val progressBackground = progressProperties.background) {
            is DefaultProgressBackground -> PassportDefaultProgressBackground
            is CustomProgressBackground ->
                PassportCustomProgressBackground(progressBackground.color, progressBackground.alpha)
            is TransparentProgressBackground -> PassportTransparentProgressBackground
            is NoProgressBackground -> PassportNoProgressBackground
        }
        val size = when (val progressSize = progressProperties.size) {
            is DefaultProgressSize -> PassportDefaultProgressSize
            is CustomProgressSize -> PassportCustomProgressSize(progressSize.value)
        }
        // The delay is passed through unchanged, so only animation, background and size need
        // translating.
        val loginProgressProperties = LoginProgressProperties(animation, background, size, progressProperties.delay)

        // The arguments are positional, so their order must match the VisualProperties
        // constructor. The identifier variant, the built appearance and the mapped progress are
        // copied into their slots.
        builder.visualProperties = VisualProperties(
            false, false, false, identifierVariant, true, null, null, null, null,
            false, false, null, copyAppearance(appearance), copyProgress(loginProgressProperties), false, true,
        )
        // Preselects the account being deleted so the login screen opens on that uid.
        builder.selectedUid = uid.toPassportUid()
        // The builder is turned into login properties and then converted into the input type
        // LoginContract expects.
        launcher.launch(toLoginProperties(buildLoginProperties(builder)))
    }

    val result = state.result
    if (result != null) {
        // Keying the effect on state.result makes onResult fire once for each distinct result
        // rather than on every recomposition; a new result restarts the effect.
        LaunchedEffect(state.result) {
            onResult(result)
        }
    }

    val deleteState = state.deleteMode
    if (deleteState is Sloth) {
        // The sloth screen replaces the rest of the content.
        SlothScreen(
            deleteState.slothParams,
            dependencies.slothScreenComponentBuilder,
            viewModel::onSlothEvent,
            viewModel::onSlothCancel,
            viewModel::onSlothError,
            dependencies.properties.extras,
        )
        // Returning early keeps the alert and the progress indicator from being drawn on top of
        // the sloth screen.
        return
    }
    if (deleteState is DeleteChallengeMarker) {
        // The alert is drawn in addition to the progress indicator below, not in place of it.
        PermanentDeletionAlert(viewModel::onAlertAction)
    }
    // Reached in every mode except sloth, so progress stays visible while the view model works.
    PassportProgress(properties = dependencies.properties.progressProperties)
}

@Composable
internal fun PermanentDeletionAlert(onResult: (Boolean) -> Unit) {
    // Only the confirmation action reports true. The refusal action and the third callback both
    // report false, so any outcome other than confirming counts as declining the deletion.
    PassportAlertDialog(
        stringResource(R.string.passport_phonish_permanent_deletion_alert_text),
        null,
        stringResource(R.string.passport_native_to_browser_prompt_confirmation_title),
        stringResource(R.string.passport_native_to_browser_prompt_refusal_title),
        false,
        false,
        { onResult(true) },
        { onResult(false) },
        { onResult(false) },
    )
}
