// Bodies of app.scheme2.SchemeStepFunction that belong to libraries R8 merged into the class
// (kotlinx.serialization's descriptors, Kotlin reflection's type names, the certificate
// transparency log list, a JSON tree encoder, collections' toString); nothing in the program
// makes these kinds. This stays out of the build (README, "Files out of the build").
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


internal fun mergedStep(kind: Int, input: Any?, payload: Any?): Any? {
        when (kind) {
            2 -> {
                val builder = input as DescriptorBuilder
                builder.element("type", StringTypeSerializer.descriptor)
                // Serial name uses the base class's simple name; a base named Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                builder.element(
                    "value",
                    DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic<" + (payload as PolymorphicTypeSerializer).baseClass.simpleName + ">",
                        ContextualKind
                    )
                )
                builder.annotations = emptyList()
                return Unit
            }
            3 -> {
                val result = input as LogListResult
                val command = payload as o_2
                val outcome: LogListOutcome
                if (result is RawLogList) {
                    val verifier = command.b as LogListVerifier
                    val message = result.message
                    // Stays SignatureValid only if a signature exists and verify() returns true.
                    var verification: VerificationResult = SignatureValid
                    val signature = result.signature
                    // A missing signature counts as not valid, not as an error.
                    if (signature == null) {
                        verification = SignatureNotValid
                    } else {
                        try {
                            val instance = Signature.getInstance("SHA256withRSA")
                            instance.initVerify(verifier.publicKey as PublicKey)
                            instance.update(message)
                            if (!instance.verify(signature)) {
                                verification = SignatureNotValid
                            }
                        } catch (e: SignatureException) {
                            verification = SignatureFailed(e)
                        } catch (e: InvalidKeyException) {
                            verification = InvalidKey(e)
                        } catch (e: NoSuchAlgorithmException) {
                            verification = NoSuchAlgorithm(e)
                        }
                    }
                    // JSON is parsed only after the signature over the raw bytes checks out.
                    if (verification is SignatureValid) {
                        val json = String(message, Charsets.UTF_8)
                        command.c as LogListJsonParser
                        val logList = try {
                            LogListJsonParser.json.decodeFromString(json, LogListV2.serializer())
                        } catch (e: SerializationError) {
                            // This returns from invoke itself, not from a step, so a parse error
                            // replaces the whole outcome.
                            return JsonFormatInvalid(e)
                        }
                        // Logs with no state, or a Pending or Rejected state, are left out.
                        val servers = logList.operators
                            .flatMap { it.logs }
                            .filter { log ->
                                log.state != null && log.state !is State.Pending && log.state !is State.Rejected
                            }
                            .map { log ->
                                val keyBytes = Base64.decode(log.key, Base64.DEFAULT)
                                // Usable logs get no end time; Retired and ReadOnly logs keep
                                // their state's timestamp as validUntil.
                                val validUntil = if (log.state !is State.Retired && log.state !is State.ReadOnly) {
                                    null
                                } else {
                                    log.state!!.timestamp
                                }
                                val publicKey = try {
                                    ReflectUtils.toPublicKey(keyBytes)
                                } catch (e: InvalidKeySpecException) {
                                    // These returns leave invoke from inside map, so one bad key
                                    // fails the whole list instead of skipping that log.
                                    return LogServerInvalidKey(log.key, e)
                                } catch (e: NoSuchAlgorithmException) {
                                    return LogServerInvalidKey(log.key, e)
                                } catch (e: IllegalArgumentException) {
                                    return LogServerInvalidKey(log.key, e)
                                }
                                LogServer(publicKey, validUntil)
                            }
                        outcome = ValidLogList(servers)
                    } else {
                        // Any other result that is not SignatureInvalid throws instead of being
                        // mapped.
                        if (verification !is SignatureInvalid) {
                            throw NoWhenBranchMatchedException()
                        }
                        outcome = SignatureVerificationFailed(verification)
                    }
                } else {
                    if (result !is LogListFailure) {
                        throw NoWhenBranchMatchedException()
                    }
                    // DataLoadFailure drops its details; failures other than exception and data
                    // load collapse into OtherFailureOutcome.
                    outcome = when (result) {
                        is ExceptionFailure -> ExceptionOutcome(result.exception)
                        is DataLoadFailure -> DataLoadOutcome(null)
                        else -> OtherFailureOutcome
                    }
                }
                return outcome
            }
            4 -> {
                val projection = input as TypeProjection
                // A null variance means a star projection.
                val variance = projection.variance ?: return "*"
                val typeText = projection.type.toString()
                // A String type with OUT variance gives "out String".
                return when (variance) {
                    Variance.INVARIANT -> typeText
                    Variance.IN -> "in " + typeText
                    Variance.OUT -> "out " + typeText
                }
            }
            5 -> {
                val index = input as Int
                val descriptor = payload as DescriptorImpl
                // Builds "<name>: <serialName>"; an index out of range throws.
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
            }
            9 -> {
                val builder = input as DescriptorBuilder
                builder.annotations = emptyList()
                return Unit
            }
            10 -> {
                val index = input as Int
                val descriptor = payload as GeneratedDescriptor
                return descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).serialName
            }
            11 -> {
                val builder = input as DescriptorBuilder
                val serializer = payload as TripleSerializerImpl
                // Elements are added in first, second, third order, which fixes their indices 0 to
                // 2.
                builder.element("first", serializer.firstSerializer.descriptor)
                builder.element("second", serializer.secondSerializer.descriptor)
                builder.element("third", serializer.thirdSerializer.descriptor)
                return Unit
            }
            13 -> {
                val node = input as JsonNode
                val encoder = payload as JsonTreeEncoder
                // The node goes under the most recent tag; with no tags, last() throws
                // NoSuchElementException.
                encoder.putElement(encoder.tags.last(), node)
                return Unit
            }
            14 -> {
                val node = input as JsonNode
                (payload as Ref.ObjectRef<JsonNode>).element = node
                return Unit
            }
            // Printing the collection itself as an element would recurse without end, so it is
            // replaced by a label.
            20 -> return if (input === payload) "(this Collection)" else input.toString()
            21 -> {
                val entry = input as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // A null key or value prints as "null"; the map itself is replaced by a label to
                // avoid recursion.
                val keyPart = builder.append(if (key === payload) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return keyPart.append(if (value !== payload) value.toString() else "(this Map)").toString()
            }
            else -> throw IllegalArgumentException("No case $kind")
        }
}
