/*
 * Runs one of many unrelated small callbacks behind a single one-argument function type, chosen by
 * the caseId fixed at construction. Each branch casts receiver, payload and the call's input to
 * the types it expects, so an instance must be built with the kind and objects its branch casts
 * to, or the call fails with ClassCastException. Some branches act for their side effects and
 * return Unit: placing views, finishing activities, reporting events or updating state. Others
 * build and return a value: an Rx Single, Maybe or Observable, an Intent, an optional stream or a
 * new state. The class keeps no state of its own beyond its three constructor values.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import com.yandex.passport.internal.report.ChallengeEvent
import com.yandex.passport.internal.report.KeyValueParam as NamedParam
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.ui.challenge.ChallengeViewModel
import com.yandex.passport.sloth.ui.SlothUi as SlothWebViewHolder
import androidx.compose.ui.semantics.contentDescription
import com.yandex.passport.R
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.entities.MemberAccount as AccountDisplayInfo
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivity as SetCurrentComposeActivity
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountProperties as SetCurrentProperties
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivity as LogoutComposeActivity
import com.yandex.passport.internal.ui.challenge.logout.LogoutProperties
import com.yandex.passport.internal.ui.common.ProgressView as ProgressUi
import widget.CallbackView as LinearBuilder
import app.events.DispatchTask as RequestLambda
import app.routing.RouteSession as TaxiUi
import app.routing.overlay.RoutingDependencies as RouteTaxiViewModel
import com.yandex.mapkit.directions.driving.Summary
import com.yandex.metrokit.scheme.resources.SchemeResourcesManager
import app.metro.scheme2.SchemeImage
import com.gojuno.koptional.toOptional
import java.io.ByteArrayInputStream
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function as RxFunction
import io.reactivex.internal.fuseable.FuseToObservable
import io.reactivex.internal.operators.maybe.MaybeToObservable
import schememodel.RoutePoint
import mappers.ApplyLambda
import tracking.StateTracker
// The ad debug flow's chosen point (its only maker, AdDebugFlowFactory, hands kind 28 one).
import app.parcel.GeoObject2 as StationId
import app.layout.ConstraintViewBuilder as ConstraintScope
import app.layout.ConstraintSetBuilder
import app.layout.ConstraintMargin as BetweenConstraint
import app.layout.ConstraintChain as Connection
import app.layout.ConstraintSide as Side
import display.AppDisplay as Screen
import com.yandex.passport.internal.ui.webview.WebViewActivity
import com.yandex.passport.internal.ui.webview.webcases.WebViewCase as WebCaseType
import com.lightside.slab.SlotView
import slots.Slot
import slots.SlotController
import android.widget.FrameLayout
import s8.d_2 as FrameBuilder
import androidx.core.view.ViewCompat as ViewInsets
import callbacks.ListenerLambda as CallbackLambda
import com.yandex.passport.sloth.ui.ErrorPageView as SlothWebViewUi
import com.yandex.passport.sloth.ui.ErrorContentView as SlothProgressUi
import com.yandex.passport.sloth.ui.dependencies.LottieProgressStyle as SlothCustomProgress
import app.scheme2.SchemeStepFunction as SummaryLambda
import taxi.TaxiLambda
import alerts.AlertListViewState as AlertsState
import ru.yandex.metro.event.ui.alertlist.CardPosition
import taxilambdas.TaxiInfoLambda
import rating.RatingDependencies
import ratingrequest.RatingRequest
import tasks.PendingTask
import tasks.TaskRegistry
import scheme.SchemeController
import selection.SelectionState
import feedback.FeedbackViewModel
import app.support.AboutFileWriter as DeviceInfoAttacher
import mail.EmailIntents
import android.net.Uri
import android.os.Build
import android.util.Log
import java.io.IOException
import ui.FunctionAdapter as FunctionLambda
import ui.FunctionAdapter as RouteLambda
import com.yandex.passport.internal.ui.router.RouterView as RouterUi
import com.yandex.passport.api.LottieProgressBackground as CustomProgress
import android.view.Gravity
import androidx.activity.result.ActivityResult as LauncherResult
import hints.HintClients
import com.yandex.passport.common.logger.Logger2 as PassportLog
import com.yandex.passport.common.logger.LogLevel2 as LogLevel
import com.yandex.passport.internal.sloth.SlothEventListener
import com.yandex.passport.internal.ui.sloth.SlothUiCallbacks
import com.yandex.passport.sloth.SlothStatusResult as SlothResult
import com.yandex.passport.sloth.SlothStatus
import com.yandex.passport.sloth.ui.PhoneNumberHintEvent
import com.yandex.passport.sloth.ui.SlothUiController
import com.yandex.passport.sloth.ui.SlothUiEnvironment

/**
 * Kind 25 uses this to test whether the request Maybe can hand over an Observable directly instead
 * of being wrapped.
 */
private typealias ObservableFusion = FuseToObservable<*>
/**
 * The Observable type that kinds 25 and 29 work with; kind 29 casts its receiver to it.
 */
private typealias StreamSource = Observable<Any>

// Several small lambdas merged into one class; caseId selects which one runs. R8 named it v_2
// where the program's files make it (SchemeStepFunction 7's scheme image loader 22, the taxi kinds 25 and 26, the ad debug flow's 28, FlowOperators' 29).
class SwitchLambda(val receiver: Any?, val caseId: Int, val payload: Any?) : (Any?) -> Any {

    // Dispatches on caseId. Kinds 10, 15 and 18 to 21 have no branch here, so they fall to the
    // else branch and throw IllegalArgumentException; mergedInvoke has branches for those kinds.
    override fun invoke(input: Any?): Any {
        when (caseId) {
            // The roundabout's account list below its hint (RoundaboutLayout's ListConstraintLambda 0).
            0 -> {
                val scope = input as ConstraintScope
                scope.width(0)
                scope.height(-2)
                // The list's top is tied to the bottom of the payload's hintText, and the returned
                // pair of anchors feeds the margin constraint below.
                val anchors = scope.connectToView(Pair(Side.TOP, Side.BOTTOM), (payload as RoundaboutUi).hintText)
                // Converts 16 dp to pixels and truncates the result: density 2.75 gives 44.0, so
                // 44; density 1.33 gives 21.28, so 21.
                val margin = (16 * Screen.metrics.density).toInt()
                val builder = receiver as ConstraintSetBuilder
                val between = BetweenConstraint(anchors.first, anchors.second, margin)
                val constraints = scope.constraints
                val viewId = scope.viewId
                // The margin constraint is passed in one call together with three connections,
                // which tie this view's start, end and bottom to the same sides of anchor id 0.
                builder.constrain(
                    between,
                    Connection(constraints.anchor(Side.START, viewId), 11, constraints.anchor(Side.START, 0)),
                    Connection(constraints.anchor(Side.END, viewId), 11, constraints.anchor(Side.END, 0)),
                    Connection(constraints.anchor(Side.BOTTOM, viewId), 11, constraints.anchor(Side.BOTTOM, 0))
                )
                return kotlin.Unit
            }
            // The challenge's result, reported with its account.
            1 -> {
                val isSuccess = input as Boolean
                val reporter = (receiver as ChallengeViewModel<*>).reporter
                val uid = payload as Uid
                // The flag is reported as the text "true" or "false", next to the account's
                // UidParam.
                reporter.report(ChallengeEvent.RESULT, UidParam(uid), NamedParam("success", isSuccess.toString()))
                return kotlin.Unit
            }
            2 -> {
                val isSuccess = input as Boolean?
                val properties = receiver as SetCurrentProperties
                // A null input counts as a failure, just like false: the uid is dropped, and
                // result code 6 is used instead of -1 (Activity.RESULT_OK).
                val uid = if (isSuccess == true) properties.uid else null
                val resultCode = if (isSuccess == true) -1 else 6
                var extras: Bundle? = null
                if (uid != null) {
                    extras = Bundle()
                    // The uid is converted before it goes into the Bundle under "passport-uid";
                    // when the uid is null the Intent carries no extras.
                    extras.putParcelable("passport-uid", PassportUids.toPassportUid(uid))
                }
                val setCurrentComposeActivity = payload as SetCurrentComposeActivity
                val intent = Intent()
                if (extras != null) {
                    intent.putExtras(extras)
                }
                // setResult comes before finish, so the result code and any uid reach the caller.
                setCurrentComposeActivity.setResult(resultCode, intent)
                setCurrentComposeActivity.finish()
                return kotlin.Unit
            }
            3 -> {
                val isSuccess = input as Boolean?
                var uid: Uid? = (receiver as LogoutProperties).uid
                // Unlike kind 2, the result code here follows the uid and not the flag. A success
                // with a null uid in the properties still yields code 6 and no extras.
                if (isSuccess != true) {
                    uid = null
                }
                val resultCode = if (uid != null) -1 else 6
                var extras: Bundle? = null
                if (uid != null) {
                    extras = Bundle()
                    extras.putParcelable("passport-uid", PassportUids.toPassportUid(uid))
                }
                val logoutComposeActivity = payload as LogoutComposeActivity
                val intent = Intent()
                if (extras != null) {
                    intent.putExtras(extras)
                }
                logoutComposeActivity.setResult(resultCode, intent)
                logoutComposeActivity.finish()
                return kotlin.Unit
            }
            4 -> {
                val semantics = input as SemanticsReceiver
                val accounts = payload as Iterable<AccountDisplayInfo>
                // Display names are joined with ", " and formatted into the description resource.
                // Accounts named A and B give the argument "A, B"; an empty list gives an empty
                // argument.
                val names = accounts.map { it.displayName }
                val description = (receiver as Context).getString(
                    R.string.passport_logout_profiles_item_description,
                    names.joinToString(", ")
                )
                semantics.contentDescription = description
                return kotlin.Unit
            }
            // Writes the web view's state into the Bundle passed as payload, then returns Unit.
            5 -> {
                (receiver as WebView).saveState(payload as Bundle)
                return kotlin.Unit
            }
            6 -> {
                val view = input as View
                // -2 is WRAP_CONTENT for both sides. The width is then replaced for a custom
                // appearance, and the height is always replaced.
                val layoutParams = (receiver as LinearBuilder).createLayoutParams(-2, -2)
                val linearLayoutParams = layoutParams as LinearLayout.LayoutParams
                val data = payload as ProgressUi
                // A non-null appearance marks a custom progress, whose width comes from
                // progressStyle. Any other progress keeps a WRAP_CONTENT width, and the height is
                // the style's in both cases.
                val isCustom = data.progressProperties.appearance != null
                val size = data.progressStyle
                linearLayoutParams.width =
                    if (isCustom) {
                        size.width
                    } else {
                        -2
                    }
                linearLayoutParams.height = size.height
                view.layoutParams = layoutParams
                return kotlin.Unit
            }
            // The router's progress, centred in its frame (R8's RouterUi is router/RouterView, its
            // CustomProgress the api's Lottie progress).
            7 -> {
                val view = input as View
                val layoutParams = (receiver as FrameBuilder).layoutParams(-2, -2)
                val frameLayoutParams = layoutParams as FrameLayout.LayoutParams
                val data = payload as RouterUi
                // Uses the same sizing rule as kind 6, but here a progress counts as custom only
                // when it is a CustomProgress. Gravity CENTER also centres the view in its frame.
                val isCustom = data.properties.progress is CustomProgress
                val size = data.progressSize
                frameLayoutParams.width =
                    if (isCustom) {
                        size.width
                    } else {
                        -2
                    }
                frameLayoutParams.height = size.height
                frameLayoutParams.gravity = Gravity.CENTER
                view.layoutParams = layoutParams
                return kotlin.Unit
            }
            // The web view screen's page load by its case.
            8 -> {
                val url = input as String
                // Only the case's ordinal is read from the receiver; the post data comes from the
                // activity's own webCase.
                val ordinal = (receiver as WebCaseType).ordinal
                val activity = payload as WebViewActivity
                when (ordinal) {
                    // Cases with ordinal 3 or 7 POST the case's postData to the url, and every
                    // other case loads the url with a plain GET. Reordering the enum would change
                    // which cases post.
                    3, 7 ->
                        activity.webView.postUrl(url, activity.webCase.postData())
                    else ->
                        activity.webView.loadUrl(url)
                }
                return kotlin.Unit
            }
            // The phone number hint's result for the sign-in page (R8's LauncherResult is ActivityResult, PassportLog
            // the library's Logger2; HintClients is a stand-in for the platform sign-in service's hint client).
            9 -> {
                val controller = payload as SlothUiController
                val result = input as LauncherResult
                val data = result.data
                val environment = receiver as SlothUiEnvironment
                val callback = environment.callback
                try {
                    // Any exception while reading the number from the result's data or while
                    // sending the event lands in the catch branch. On success, the listener is
                    // told SUCCESS only after the number has reached the controller.
                    val phoneNumber = HintClients.forActivity(environment.activity).phoneNumberFromIntent(data)
                    controller.send(PhoneNumberHintEvent(phoneNumber))
                    ((callback as SlothUiCallbacks).listener as SlothEventListener)
                        .onResult(SlothResult(SlothStatus.SUCCESS, null))
                } catch (e: Exception) {
                    // The warning is logged only when the logger's controller is enabled. Either
                    // way, the listener gets FAILED with the exception's message, and then the
                    // page still receives a hint event carrying a null number.
                    if (PassportLog.controller.isEnabled()) {
                        PassportLog.log(LogLevel.WARN, null, "Phone Number Hint launcher failed", e)
                    }
                    ((callback as SlothUiCallbacks).listener as SlothEventListener)
                        .onResult(SlothResult(SlothStatus.FAILED, e.message))
                    controller.send(PhoneNumberHintEvent(null))
                }
                return kotlin.Unit
            }
            // The sloth web view in its page's frame (R8's SlothWebViewUi is ErrorPageView; its insets listener is
            // callbacks/ListenerLambda 9, the system bars' insets as the frame's padding: a guess).
            11 -> {
                val webView = input as WebView
                val builder = receiver as FrameBuilder
                val layoutParams = builder.layoutParams(-2, -2)
                val frameLayoutParams = layoutParams as FrameLayout.LayoutParams
                // -1 is MATCH_PARENT, so the web view fills its frame whatever size the params
                // were created with.
                frameLayoutParams.width = -1
                frameLayoutParams.height = -1
                val data = payload as SlothWebViewUi
                val color = data.properties.theme().backgroundColor
                // Only a theme with a background colour tints the frame and installs the insets
                // listener. With a null colour, the frame keeps its background and no listener is
                // set.
                if (color != null) {
                    builder.setBackgroundColor(data.context.getColor(color))
                    ViewInsets.setOnApplyWindowInsetsListener(webView, CallbackLambda(9, builder))
                }
                webView.layoutParams = layoutParams
                return kotlin.Unit
            }
            // The sloth progress in its linear layout (R8's SlothProgressUi is ErrorContentView; a custom progress is a Lottie one).
            12 -> {
                val view = input as View
                val layoutParams = (receiver as LinearBuilder).layoutParams(-2, -2)
                val linearLayoutParams = layoutParams as LinearLayout.LayoutParams
                val data = payload as SlothProgressUi
                // Follows kind 6's rule: a SlothCustomProgress takes its width from progressSize,
                // any other progress stays WRAP_CONTENT, and the height is always progressSize's.
                val isCustom = data.properties.progress() is SlothCustomProgress
                val size = data.progressSize
                linearLayoutParams.width =
                    if (isCustom) {
                        size.width
                    } else {
                        -2
                    }
                linearLayoutParams.height = size.height
                view.layoutParams = layoutParams
                return kotlin.Unit
            }
            // The web sign-in page's JS interface on its web view (R8's `SlothWebViewHolder` is `SlothUi`).
            13 -> {
                (receiver as SlothWebViewHolder).controller.ui.webView.addJavascriptInterface(payload!!, "nativeAMAndroid")
                // A null payload never gets this far, because the !! throws NullPointerException
                // before the interface is added under the name "nativeAMAndroid".
                return kotlin.Unit
            }
            // The rating request's single: whether the app is older than the request's version (a guess, as
            // RatingDependencies' update check; R8's BoundLambda 26 is the callable).
            14 -> {
                val dependencies = receiver as RatingDependencies
                val request = payload as RatingRequest
                // fromCallable defers the comparison until subscription, so each subscriber reads
                // the provider's value at that moment.
                return Single.fromCallable { dependencies.appVersionProvider.getDurationMillis() < request.minVersion }
            }
            // The alert list card at a new position (R8's AlertsState is AlertListViewState).
            16 -> {
                val state = input as AlertsState
                val cardPosition = payload as CardPosition
                // Only the card position changes; alerts and the TalkBack flag are carried over.
                return AlertsState(cardPosition, state.alerts, state.isTalkBackEnabled)
            }
            // A pending task dropped from its registry by its key.
            17 -> {
                // The task's key is read when the lambda runs, and that entry is removed from the
                // registry passed as receiver.
                val key = (payload as PendingTask).key
                (receiver as TaskRegistry).remove(key)
                return kotlin.Unit
            }
            // A scheme image's bytes from the scheme's resources manager (SchemeStepFunction 7's loader).
            22 -> {
                val manager = input as SchemeResourcesManager
                val image = manager.getImage((payload as SchemeImage).resource)
                // When the manager has no image for the resource, an empty optional is returned.
                // Otherwise the image's bytes are wrapped in an in-memory stream.
                var stream: ByteArrayInputStream? = null
                if (image != null) {
                    stream = ByteArrayInputStream(image.data)
                }
                return stream.toOptional()
            }
            23 -> {
                // Only a true input updates the controller's selection for the payload, using
                // SelectionState(2, 0); false leaves the selection unchanged.
                if (input as Boolean) {
                    val state = SelectionState(2, 0)
                    (receiver as SchemeController).selection.update(payload as Any, state)
                }
                return kotlin.Unit
            }
            // The feedback form's mail: the device information attached as the about file (R8's
            // DeviceInfoAttacher is AboutFileWriter), else in the body; a chooser of the mail apps.
            24 -> {
                val text = input as String
                // checkNotNull throws IllegalStateException when the view model has no form.
                val form = checkNotNull((receiver as FeedbackViewModel).form)
                val context = (payload as DeviceInfoAttacher).context
                var attachment: Uri? = null
                try {
                    // An IllegalArgumentException or IOException while preparing the file is
                    // logged and leaves attachment null. The device text then moves into the body.
                    attachment = DeviceInfoAttacher.prepareAboutFile(context, text)
                } catch (e: IllegalArgumentException) {
                    Log.w("Feedback", "Failed to attach device information", e)
                } catch (e: IOException) {
                    Log.w("Feedback", "Failed to attach device information", e)
                }
                var messageText = form.message
                if (attachment == null) {
                    // With no attachment, message "Hi" and device text "D" give "Hi\n\nD\n", and a
                    // blank message gives just "D\n". With an attachment, the message goes out
                    // unchanged.
                    messageText = if (!messageText.isBlank()) messageText + "\n\n" + text + "\n" else text + "\n"
                }
                val recipients = arrayOf(context.getString(2131951771))
                val subject = context.getString(2131951667) + " 3.7.9, " + Build.MODEL + ", Android " +
                        Build.VERSION.RELEASE
                val attachments = if (attachment != null) arrayListOf(attachment) else ArrayList()
                val mailIntent = Intent("android.intent.action.SENDTO")
                mailIntent.data = Uri.parse("mailto:")
                // Collects the package names of apps that handle a bare mailto: SENDTO intent;
                // only handlers of the real send intent from these packages are kept.
                val mailPackages = context.packageManager.queryIntentActivities(mailIntent, 0)
                    .map { it.activityInfo.applicationInfo.packageName }
                val sendIntent = EmailIntents.create(recipients, subject, messageText, attachments)
                val variants = ArrayList<Intent>()
                for (info in context.packageManager.queryIntentActivities(sendIntent, 0)) {
                    if (mailPackages.contains(info.activityInfo.applicationInfo.packageName)) {
                        // Each matching handler gets its own fresh intent, pinned with setPackage
                        // to that handler's package.
                        val variant = EmailIntents.create(recipients, subject, messageText, attachments)
                        variant.setPackage(info.activityInfo.packageName)
                        variants.add(variant)
                    }
                }
                val title = context.getString(2131951714)
                val appChooserIntent: Intent
                // With no matching mail app, the chooser offers every handler of the generic
                // intent. Otherwise the first pinned intent becomes the chooser's target and the
                // rest go in as INITIAL_INTENTS; the first one is removed beforehand, so it is not
                // listed twice.
                if (variants.isEmpty()) {
                    appChooserIntent = Intent.createChooser(sendIntent, title)
                } else {
                    appChooserIntent = Intent.createChooser(variants.removeAt(0), title)
                    appChooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", variants.toTypedArray())
                }
                return appChooserIntent
            }
            25 -> {
                val summary = input as Summary
                val repository = (receiver as RouteTaxiViewModel).taxiManager
                val route = payload as Pair<*, *>
                val from = (route.first as RoutePoint).location()
                val to = (route.second as RoutePoint).location()
                val api = repository
                // The request is a Maybe built from the taxi manager and the route's two
                // locations. It is subscribed on the manager's scheduler, so the work runs there
                // and not on the caller's thread.
                val request = Maybe.create(RequestLambda(api, from, to, 8)).subscribeOn(api.scheduler)
                val mapper = FunctionLambda(29, TaxiLambda(repository, 0))
                val source: StreamSource =
                    if ((request as Any) is ObservableFusion) (request as ObservableFusion).fuseToObservable() as StreamSource
                    else MaybeToObservable(request)
                val mapped = source.map(mapper as RxFunction<Any, Any>)
                // firstElement turns the mapped stream back into a Maybe of its first item. That
                // item is then mapped with a function built from the route's summary.
                val element = mapped.firstElement()
                return element.map(RouteLambda(26, SummaryLambda(12, summary)) as RxFunction<Any, Any>)
            }
            26 -> {
                val isTaxiAvailable = input as Boolean
                val taxiUi = receiver as TaxiUi
                val viewModel = payload as RouteTaxiViewModel
                // defer builds the taxi info Observable anew for each subscriber, from the
                // availability flag, the taxi UI and the view model.
                return Observable.defer(TaxiInfoLambda(isTaxiAvailable, taxiUi, viewModel, 7))
            }
            // The slab's slot attach: the pending slot shown in its view.
            27 -> {
                val view = input as SlotView
                val controller = receiver as SlotController
                // The slot comes from the payload, not from pendingSlot. It is attached through
                // the view's b before pendingSlot is cleared.
                controller.attach(view.b(payload as Slot))
                controller.pendingSlot = null
                return kotlin.Unit
            }
            28 -> {
                val text = input as String
                // fromCallable runs the ApplyLambda with the payload's point and the entered text
                // only on subscription, once for each subscriber.
                return Single.fromCallable(ApplyLambda(payload as StationId, text))
            }
            29 -> {
                // The input is emitted first, then the shared source until the tracker's end signal
                // for that input (FlowOperators' state flow).
                val next = (payload as StateTracker).apply(input as Any)
                // The tracker's signal is computed when the lambda is invoked, not on
                // subscription. takeUntil ends the shared source's part as soon as that signal
                // emits.
                return Observable.just(input as Any).concatWith((receiver as StreamSource).takeUntil(next))
            }
            else -> throw IllegalArgumentException("No switch lambda of kind $caseId")
        }
    }
}
