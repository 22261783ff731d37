// The kinds of the merged SwitchLambda whose classes are not in the build (the roundabout's
// placement, the sloth, web view, scheme and feedback lambdas): out of the build (README); the
// taxi kinds 25 and 26, the scheme image loader 22 and the progress view's layout 6 (R8's ProgressUi
// is ui/common/ProgressView), 1 (the challenge's result) and 13 (R8's SlothWebViewHolder is SlothUi) are in the class,
// and 0, 7, 8, 9, 11, 12, 16 and 27. Kind 10 is a second copy of the built SlothUiController.showFatalErrorDialog.
package com.yandex.passport.internal.ui.bouncer.roundabout

import alertsui.SchemeAlertsLoader
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import builders.FrameBuilder
import builders.LinearBuilder
import callables.BoundLambda
import callables.SelectorLambda
import checks.FormChecks
import com.lightside.slab.SlotView
import com.yandex.mapkit.directions.driving.Summary
import com.yandex.metrokit.scheme.resources.SchemeResourcesManager
import com.yandex.metrokit.scheme_manager.Scheme
import com.yandex.metrokit.scheme_manager.SchemeAlertsManager
import com.yandex.passport.R
import com.yandex.passport.api.CustomProgress
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.logger.LogLevel
import com.yandex.passport.common.logger.PassportLog
import com.yandex.passport.internal.entities.AccountDisplayInfo
import com.yandex.passport.internal.report.ChallengeEvent
import com.yandex.passport.internal.report.NamedParam
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.sloth.SlothEventListener
import com.yandex.passport.internal.ui.challenge.ChallengeViewModel
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentComposeActivity
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentProperties
import com.yandex.passport.internal.ui.challenge.logout.LogoutComposeActivity
import com.yandex.passport.internal.ui.challenge.logout.LogoutProperties
import com.yandex.passport.internal.ui.common.ProgressUi
import com.yandex.passport.internal.ui.router.RouterUi
import com.yandex.passport.internal.ui.sloth.SlothStrings
import com.yandex.passport.internal.ui.sloth.SlothUiCallbacks
import com.yandex.passport.internal.ui.webview.WebViewActivity
import com.yandex.passport.internal.ui.webview.webcases.WebCaseType
import com.yandex.passport.sloth.SlothResult
import com.yandex.passport.sloth.SlothStatus
import com.yandex.passport.sloth.ui.PhoneNumberHintEvent
import com.yandex.passport.sloth.ui.SlothProgressUi
import com.yandex.passport.sloth.ui.SlothSlab
import com.yandex.passport.sloth.ui.SlothSlabCallback
import com.yandex.passport.sloth.ui.SlothUiController
import com.yandex.passport.sloth.ui.SlothUiEnvironment
import com.yandex.passport.sloth.ui.SlothWebViewUi
import com.yandex.passport.sloth.ui.dependencies.SlothCustomProgress
import com.yandex.passport.sloth.ui.string.SlothString
import com.yandex.passport.sloth.ui.webview.SlothWebViewHolder
import constraints.BetweenConstraint
import constraints.Connection
import constraints.ConstraintScope
import app.layout.ConstraintSetBuilder
import constraints.Side
import deviceinfo.DeviceInfoAttacher
import dialogparams.AlertParams
import dialogs.DialogBuilder
import display.Screen
import feedback.FeedbackViewModel
import flows.FlowSource
import flows.MappedFlow
import flows.ZippedFlow
import functions.FunctionLambda
import fusion.ObservableFusion
import helpers.ClickListenerLambda
import helpers.SingleSupport
import hints.HintClients
import insets.ViewInsets
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.Locale
import mail.EmailIntents
import mappers.ApplyLambda
import model.Language
import model.StationId
import observables.MappedStream
import observables.StreamElement
import observations.Observation
import optional.Option
import optional.Options
import rating.RatingDependencies
import ratingrequest.RatingRequest
import requests.RequestLambda
import results.LauncherResult
import routelambdas.RouteLambda
import routetaxi.RouteTaxiViewModel
import scheme.SchemeController
import scheme.SchemeLanguageResolver
import app.scheme2.SchemeMapper
import scheme.SchemeRepository
import scheme.SchemeStyleProvider
import scheme.SummaryLambda
import scheme.ThemeMode
import schemealerts.AlertsState
import schemealerts.CardPosition
import schemelambdas.SchemeLambda
import schememodel.MetroScheme
import schememodel.RoutePoint
import app.metro.scheme2.SchemeImage
import schememodel.SchemeItem
import app.metro.scheme2.SchemeLanguages
import schememodel.SchemeStyle
import selection.SelectionState
import settings.LanguageSettings
import singles.CallableSingle
import singles.MappedSingle
import singles.ValueSingle
import slots.Slot
import slots.SlotController
import sources.CallableSource
import sources.StreamAdapter
import streams.StreamPublisher
import streams.StreamSource
import streams.Streams
import support.Logs
import support.SourceSupport
import taxi.CallbackLambda
import taxi.TaxiLambda
import taxilambdas.TaxiInfoLambda
import taxiui.TaxiUi
import tasks.PendingTask
import tasks.TaskRegistry

internal fun SwitchLambda.mergedInvoke(input: Any?): Any? {
        when (caseId) {
            // 0 (the roundabout's list placement), 8 (the web view screen's page load) are in the class.
            // 1 (the challenge's result report) is in the class.
            // 7 (the router's progress placement) and 9 (the phone number hint's result) are in the class.
            // A second copy of the built SlothUiController.showFatalErrorDialog.
            10 -> {
                val errorMessage = input as String?
                val action = SlothSlabCallback(payload as SlothSlab, 1)
                val environment = receiver as SlothUiEnvironment
                val dialogBuilder = DialogBuilder(environment.activity)
                val strings = environment.strings as SlothStrings
                dialogBuilder.setTitle(strings.get(SlothString.FATAL_ERROR_DIALOG_TEXT))
                // A null message is replaced before localizing, so the dialog never shows an empty
                // text.
                dialogBuilder.setMessage(strings.localizer.localize(errorMessage ?: "unknown error"))
                (dialogBuilder.params as AlertParams).cancelable = false
                dialogBuilder.setPositiveButton(
                    strings.get(SlothString.FATAL_ERROR_DIALOG_BUTTON),
                    ClickListenerLambda(5, action)
                )
                dialogBuilder.create().show()
                return kotlin.Unit
            }
            // 11 (the sloth web view's placement: R8's SlothWebViewUi is ErrorPageView) and 12 (the sloth progress's placement:
            // R8's SlothProgressUi is ErrorContentView) are in the class.
            // 13 (the sloth web view's JS interface) is in the class.
            // 14 (the rating request's single) is in the class.
            // 15 repeats the built app/alerts/AlertsFactory mode 1 (the manager's alerts read off the caller's thread).
            15 -> {
                val manager = payload as SchemeAlertsManager
                val loader = receiver as SchemeAlertsLoader
                // Loading runs on the loader's scheduler, not the subscriber's thread.
                return SourceSupport.subscribeOn(CallableSource(1, BoundLambda(manager, 27, loader)), loader.scheduler)
            }
            // 16 (the alert list card's position) is in the class.
            // 17 (a pending task dropped from its registry) is in the class.
            // 18 and 19 repeat the built app/scheme2/DarkModeUseCase.observeStyle (the preferred scheme's dark or default style by mode).
            18 -> {
                val scheme = input as Scheme
                // Ordinal 0 uses the default style and ordinal 1 prefers dark, falling back to
                // default. Any further ThemeMode constant throws until a branch is added.
                val style = when ((payload as ThemeMode).ordinal) {
                    0 -> scheme.defaultStyle
                    1 -> scheme.darkStyle ?: scheme.defaultStyle
                    else -> throw NoWhenBranchMatchedException()
                }
                return SchemeStyle(style)
            }
            19 -> {
                val scheme = input as MetroScheme
                // Re-emits for every new scheme list or theme mode, combined with this metro
                // scheme.
                return Streams.combine(
                    (receiver as SchemeRepository).schemes,
                    (payload as SchemeStyleProvider).themeModes(),
                    SchemeLambda(4, scheme)
                )
            }
            // 20 and 21 do the built app/scheme2/SchemeSummaryFlow's job (the scheme's stored language, else its default).
            20 -> {
                val languages = input as SchemeLanguages
                val settings = receiver as LanguageSettings
                val languageChanges = settings.observe(settings.keys.language)
                val resolver = payload as SchemeLanguageResolver
                // Pipeline: each language-setting change is selected, resolved, then checked
                // against these languages by case 21.
                val selected = MappedFlow(languageChanges, SelectorLambda(16), 4)
                val resolved = MappedFlow(selected, SchemeMapper(26, ChainLambda(29, resolver)), 4)
                return MappedFlow(resolved, SchemeMapper(27, SwitchLambda(resolver, 21, languages)), 4)
            }
            21 -> {
                var language = (input as Option).component1() as Language?
                val languages = payload as SchemeLanguages
                val available = languages.available
                // A stored language the scheme does not offer is dropped, as is an empty option.
                if (language == null || !available.contains(language)) {
                    language = null
                }
                // Example: the device uses "en" and the scheme defaults to "en", so "en" is kept.
                // If they differ, Language.FALLBACK is returned when available lists it, otherwise
                // the default.
                if (language == null) {
                    val deviceLanguage = Language(Locale.getDefault().language)
                    language = languages.defaultLanguage
                    val matched = if (language == deviceLanguage) language else null
                    if (matched == null) {
                        // Falls back to the scheme's default when the fallback language is not offered
                        return available.lastOrNull { it == Language.FALLBACK } ?: language
                    }
                    language = matched
                }
                return language
            }
            // 23 (the scheme controller's selection) and 24 (the feedback form's mail) are in the class.
            // 27 (the slab's slot attach) is in the class.
            // 28 (the ad debug flow's page id request) is in the class.
            // 29 (FlowOperators' state flow: the input, then the shared source until the tracker's
            // end signal) is in the class.
            else -> throw IllegalArgumentException("No switch lambda of kind $caseId")
        }
}
