// Kinds of app.scheme2.SchemeStepFunction that nothing in the program makes (no
// SchemeStepFunction(kind, ...) of this class names them; 1, the accent, 6, a styled rect, 8, a
// database holder's database, 12, the taxi route (made as the roundabout SwitchLambda 25's
// "SummaryLambda(12, summary)"), 19, the network state of a connectivity broadcast, and 23, the
// permissions map, are in the class; kind 3 of
// net/dalvetec's SyncSession is the log list's, in SchemeStepFunctionMerged.kt), and the former
// fall-through (here 29, an older version's feedback screen push; the current kind 29, the text
// dialog push that PanelTask and ExperimentMenuAction make, is in the class). 27, the search screen's
// push, is in the class (History = BackStackState, ScreenEntry = SimpleHistoryEntry
// type 3 with its SearchOptions; Navigator.postAction posts it). Still out (checked against
// the current back stack): 24-26, 28 and 29, an older navigator's pushes that nothing calls, each of a
// one-arguments-object entry (Details/Card/Route/Station/FeedbackArguments) that no current entry or
// screen takes, each with its current twin: 24, a details card, HistoryEntry 3 and 5; 25, the card,
// PanelAction 13 (ScreenHistoryEntry 6 of CardFragment, no arguments); 26, the routes list then the
// details, ExternalLinks.openRouteDetails (HistoryEntry 5 of route and start time); 28, the station
// screen only if absent, StationCardRunnable (StationHistoryEntry after popping the search and any open
// card); 29, the feedback screen, openFeedback of the station and entrances cards (a web page). (15, 16 and 18,
// visibility flags, the pick interactor and the selection found again, are in the class;
// so are 17, a restored pick resolved again, and 7, a scheme scope's image load,
// with its loader SwitchLambda 22 and the scope's DispatchCallable 20.) This stays out of the
// build (README, "Files out of the build").
package app.scheme2

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import app.arguments.CardArguments
import app.arguments.SearchArguments
import app.binding.BoundValue
import app.card.CardScreen
import app.combine.CombinerFunction
import app.db.Database
import app.descriptors.ContextualKind
import app.descriptors.DescriptorBuilder
import app.descriptors.DescriptorImpl
import app.details.DetailsScreen
import app.detailsargs.DetailsArguments
import app.feedback.FeedbackScreen
import app.feedbackargs.FeedbackArguments
import app.flags.ShowFlagFunction
import app.geometry.ScreenRect
import app.history.History
import app.history.HistoryOps
import app.json.JsonNode
import app.jsontree.JsonTreeEncoder
import app.layout.RectLayout
import app.layout.StyledRect
import app.loglist.LogListFailure
import app.loglist.LogListOutcome
import app.loglist.LogListResult
import app.loglist.LogServer
import app.loglist.RawLogList
import app.loglist.ValidLogList
import app.logparser.LogListJsonParser
import app.logresult.DataLoadFailure
import app.logresult.DataLoadOutcome
import app.logresult.ExceptionFailure
import app.logresult.ExceptionOutcome
import app.logresult.InvalidKey
import app.logresult.JsonFormatInvalid
import app.logresult.LogServerInvalidKey
import app.logresult.NoSuchAlgorithm
import app.logresult.OtherFailureOutcome
import app.logresult.SignatureFailed
import app.logresult.SignatureInvalid
import app.logresult.SignatureNotValid
import app.logresult.SignatureValid
import draberix.SignatureVerificationFailed
import app.model.SchemeElement
import app.model.SchemeResource
import app.model.SelectedItem
import app.navigation.NavigationFunction
import app.navigation.TimedRoute
import app.network.ConnectivityMonitor
import app.network.ConnectivityState
import app.permission.Permission
import app.pick.PickFunction
import app.pick.PickInteractor
import app.pick.PickInteractorFactory
import app.pick.PickMapper
import app.pick.PickResolver
import app.pick.SelectionCombiner
import app.pick.SelectionResolver
import app.reflect.ReflectUtils
import app.reflect.TypeProjection
import app.reflect.Variance
import app.requests.ResourceRequest
import app.routeargs.RouteArguments
import app.routedetails.RouteDetailsScreen
import app.routelist.RouteListScreen
import app.routes.RouteInfo
import app.rx.Maybe
import app.rx.SingleSource
import app.rx.completable.ZipOperator
import app.rx.maybe.MaybeFlatMap
import app.rx.observable.ObservableTransform
import app.rx.single.SingleDeferred
import app.rxutil.RxUtils
import app.screens.NavigationMarker
import app.screens.OverlayEntry
import app.screens.ScreenEntry
import app.screens.Transitions
import app.search.QueryCallable
import search.SearchScreen
import app.parcel.states.Accent
import app.parcel.states.EmptyPick
import app.selection.FirstPick
import app.selection.NoPick
import app.parcel.states.PickState
import app.selection.SecondPick
import app.parcel.states.Selection2
import app.selection.ThirdPick
import app.serialdescriptors.DescriptorFactory
import app.serialization.PolymorphicTypeSerializer
import app.serialization.ResultFunction
import app.serialization.SerializationError
import app.serializers.GeneratedDescriptor
import app.serializers.StringTypeSerializer
import app.serializers.TripleSerializerImpl
import app.station.StationArguments
import app.station.StationScreen
import app.storage.DatabaseOpenHelper
import app.verification.VerificationResult
import app.visibility.VisibilityController
import com.yandex.mapkit.directions.driving.Summary
import com.yandex.passport.internal.ui.bouncer.roundabout.v_2
import com.yandex.passport.sloth.command.o_2
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import kotlin.jvm.internal.Ref
import org.joda.time.Duration
import ru.talnetro.certificatetransparency.internal.loglist.model.v2.LogListV2
import ru.talnetro.certificatetransparency.internal.loglist.model.v2.State
import app.dispatch8.LogListVerifier


internal fun uncreatedStep(kind: Int, input: Any?, payload: Any?): Any? {
        when (kind) {
            24 -> {
                val history = input as History
                Transitions.defaultTransition
                val name = ReflectUtils.nameOf(DetailsScreen::class)
                return HistoryOps.push(history, ScreenEntry(name, payload as DetailsArguments))
            }
            25 -> {
                val history = input as History
                Transitions.defaultTransition
                val name = ReflectUtils.nameOf(CardScreen::class)
                return HistoryOps.push(history, ScreenEntry(name, payload as CardArguments))
            }
            26 -> {
                val history = input as History
                val transition = Transitions.newTransition()
                val listName = ReflectUtils.nameOf(RouteListScreen::class)
                val arguments = payload as RouteArguments
                // Only the list entry gets a new transition; details is pushed on top with the
                // same arguments.
                val updated = HistoryOps.push(history, OverlayEntry(transition, listName, arguments))
                val detailsName = ReflectUtils.nameOf(RouteDetailsScreen::class)
                return HistoryOps.push(updated, OverlayEntry(detailsName, arguments))
            }
            28 -> {
                var history = input as History
                // The station screen is pushed only if it is absent, so it never appears twice;
                // otherwise history is returned unchanged.
                if (!HistoryOps.contains(history, ReflectUtils.nameOf(StationScreen::class))) {
                    val transition = Transitions.newTransition()
                    val name = ReflectUtils.nameOf(StationScreen::class)
                    history = HistoryOps.push(history, ScreenEntry(transition, name, payload as StationArguments))
                }
                return history
            }
            29 -> {
                // The settings panel's dialog (PanelTask) pushes the feedback screen.
                val history = input as History
                val name = ReflectUtils.nameOf(FeedbackScreen::class)
                return HistoryOps.push(history, ScreenEntry(name, payload as FeedbackArguments))
            }
            else -> throw IllegalArgumentException("No case $kind")
        }
}
