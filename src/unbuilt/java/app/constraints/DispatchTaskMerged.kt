// DispatchTask's kinds that are out of the build (6-9 and 14-16 are in the class; 17 is the program's).
// What is left, and why:
// 0, 1, 3: WorkManager's (androidx.work, served): its shared network callback's release (the written
//   twin is SharedCallbackRelease), a constraint tracker's listener removal, cancelWorkById.
// 2: the search field's top state, an older twin of search/SearchScreenView.render (the current view
//   has no clear button; nothing makes it).
// 4: the sign-in methods' performer dispatch, a second copy of provider/MethodCalls.performer (the
//   built provider dispatches each MethodKind to its PerformerSet performer).
// 5: the rotation store's preferences opened encrypted (androidx.security-crypto, not in the build's
//   repository; its built twin is rotation/QuarantineMasterTokenStore.preferences, plain preferences).
// 10: the certificate-transparency library's chain cleaner (made by net/dalvetec/model/SyncSession,
//   out of the build).
// 11, 13: kotlinx.serialization's enum descriptor and JSON names map (served).
// 12: androidx.lifecycle's observer removal (withStateAtLeast's cancel; served).
// (README, "Files out of the build".)
package app.constraints

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.View
import app.broadcast.BroadcastSource
import app.broadcast.ReceiverLambda
import app.collections.CollectionLookup
import app.connectivity.ConnectivityListener
import app.constraints.controllers.ConstraintController
import app.constraints.controllers.ConstraintListener
import app.coroutines.CompletableSlot
import app.coroutines.CoroutineLauncher
import app.coroutines.ResultSink
import app.crypto.EncryptedPreferences
import app.crypto.KeyEncryptionScheme
import app.crypto.ValueEncryptionScheme
import app.diagnostics.CallbackLog
import app.errors.UnmatchedCaseException
import app.flow.FlowFactory
import app.flow.KeySelectors
import app.flow.MappedFlow
import app.flow.MapperLambda
import app.flow.SelectorLambda
import app.flow.TransformingFlow
import app.flow.UnitSink
import app.net.TrustConfig
import app.passport.DelegatingPerformer
import app.results.ErrorResult
import app.results.ValueResult
import app.scheme.SchemeLambda
import app.scheme.SchemeStateMapper
import app.scheme.SchemeTarget
import app.scheme.ShowSchemeError
import search.SearchScreenView
import search.SearchViewTopState
import app.serial.EnumDescriptor
import app.serial.EnumSerializer
import app.serial.descriptors.DescriptorKinds
import app.serial.descriptors.TypeDescriptor
import app.serial.json.AlternativeNames
import app.serial.json.JsonFormat
import app.serial.json.JsonNameMapping
import startup.StartupConfigParser
import app.work.WorkAction
import app.work.WorkLogger
import app.work.WorkManagerHolder
import app.work.WorkScheduling
import com.yandex.metrokit.scheme.data.routing.Route
import com.yandex.metrokit.scheme_window.surface.Surface
import com.yandex.passport.internal.analytics.M_2
import com.yandex.passport.internal.analytics.N_2
import com.yandex.passport.internal.methods.*
import com.yandex.passport.internal.methods.performer.C0_2
import com.yandex.passport.internal.methods.performer.D0_2
import com.yandex.passport.internal.methods.performer.E0_2
import com.yandex.passport.internal.methods.performer.F0_2
import com.yandex.passport.internal.report.diary.P_2
import com.yandex.passport.sloth.command.u_2
import com.yandex.passport.sloth.command.y_2
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.UUID
import javax.net.ssl.X509TrustManager
import ru.talnetro.certificatetransparency.chaincleaner.CertificateChainCleaner
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView

/**
 * Runs one of several captured actions, chosen by [taskType], on the two captured arguments.
 */

internal fun DispatchTask.outOfBuildKind(): Any? {
        when (taskType) {
            0 -> {
                val listener = firstArg as ConnectivityListener
                val connectivityManager = secondArg as ConnectivityManager
                // The removal and the unregister happen under one lock, so no other holder of the
                // lock sees an empty list while the shared callback is still registered.
                synchronized(NetworkCallbackRegistry.lock) {
                    val listeners = NetworkCallbackRegistry.listeners
                    listeners.remove(listener)
                    // The shared callback stays registered while any listener remains.
                    if (listeners.isEmpty()) {
                        WorkLogger.get()
                        connectivityManager.unregisterNetworkCallback(NetworkCallbackRegistry.callback)
                        // The cached network state is cleared once the callback is gone, so the
                        // next first registration starts from blocked = false and no capabilities,
                        // not from stale values.
                        NetworkCallbackRegistry.blocked = false
                        NetworkCallbackRegistry.capabilities = null
                        NetworkCallbackRegistry.hasCapabilities = false
                    }
                }
                return Unit
            }
            1 -> {
                val controller = firstArg as ConstraintController
                val listener = secondArg as ConstraintListener
                val tracker = controller.tracker
                synchronized(tracker.lock) {
                    // onStop runs only if this call really removed the listener and left the set
                    // empty. A repeat or unknown listener never stops the tracker a second time.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.onStop()
                    }
                }
                return Unit
            }
            2 -> {
                val state = firstArg as SearchViewTopState
                val overrideInput = state.overrideInput
                val input = state.input
                val view = secondArg as SearchScreenView
                if (overrideInput) {
                    // setTextKeepState keeps the cursor and selection. Without overrideInput the
                    // user's current text is left untouched.
                    view.getInput2().setTextKeepState(input)
                }
                // TextUtils.isEmpty counts both null and "" as empty. INVISIBLE hides the button
                // but keeps its layout space.
                view.clearButton.visibility = if (!TextUtils.isEmpty(input)) View.VISIBLE else View.INVISIBLE
                return Unit
            }
            3 -> {
                val workManager = firstArg as WorkManagerHolder
                val workDatabase = workManager.workDatabase
                val id = secondArg as UUID
                val action = WorkAction(workManager, 14, id)
                workDatabase.runInTransaction(com.yandex.passport.internal.ui.sloth.webcard.k0_2(22, action))
                // Scheduling runs after runInTransaction returns, so the schedulers read the rows
                // the action committed.
                WorkScheduling.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
                return Unit
            }
            4 -> {
                val performers = firstArg as F0_2
                val diaryReporter = performers.b
                val method = secondArg as x2_2
                // Diary reporting is launched as a separate coroutine only when the flag is on, so
                // it never delays the method being performed.
                if (diaryReporter.a.b(com.yandex.passport.internal.flags.n_2.E) as Boolean) {
                    CoroutineLauncher.launch(diaryReporter.e, null, null, P_2(diaryReporter, method, null), 3)
                }
                val provider = performers.a
                // Branches are tried top to bottom and the first match wins, so a subtype must
                // stay above any supertype it shares. The == branches match one shared instance,
                // not a type.
                val performer = when {
                    method is k1_2 -> E0_2.b
                    method is r1_2 -> performers.z
                    method is o1 -> performers.A
                    method is n1_2 -> performers.B
                    method is m1_2 -> performers.D
                    method is S1_2 -> performers.n
                    method == A1_2.b -> performers.C
                    method is m2_2 -> performers.m
                    method is O1_2 -> performers.G
                    method is i1_2 -> DelegatingPerformer(provider, D0_2.k)
                    method is j1_2 -> performers.j
                    method is D_2 -> performers.w
                    method is E_2 -> performers.v
                    method is u1_2 -> performers.e0
                    method is y1_2 -> performers.r
                    method is z1_2 -> performers.d
                    method is x1_2 -> performers.I
                    method is X1_2 -> performers.f
                    method is o2_2 -> DelegatingPerformer(provider, D0_2.l)
                    method is p2_2 -> DelegatingPerformer(provider, D0_2.m)
                    method is r2_2 -> performers.J
                    method is U1_2 -> DelegatingPerformer(provider, D0_2.n)
                    method is g2_2 -> performers.k
                    method is h2_2 -> performers.h0
                    method is k2_2 -> DelegatingPerformer(provider, D0_2.o)
                    method is com.yandex.passport.internal.methods.B_2 -> performers.H
                    method is f1_2 -> performers.i
                    method is h1_2 -> DelegatingPerformer(provider, D0_2.p)
                    method is F1_2 -> DelegatingPerformer(provider, D0_2.q)
                    method is d2_2 -> DelegatingPerformer(provider, D0_2.r)
                    method is i2_2 -> DelegatingPerformer(provider, D0_2.c)
                    method is I_2 -> performers.p
                    method == B1_2.b -> DelegatingPerformer(provider, C0_2(0))
                    method is J1_2 -> performers.l
                    method == V1_2.b -> DelegatingPerformer(provider, C0_2(1))
                    method is a2_2 -> performers.W
                    method is b2_2 -> performers.V
                    method is l1_2 -> performers.h
                    method is l2_2 -> DelegatingPerformer(provider, D0_2.d)
                    method is t2_2 -> performers.x
                    method is u2_2 -> DelegatingPerformer(provider, D0_2.e)
                    method is com.yandex.passport.internal.methods.A_2 -> performers.F
                    method is F_2 -> performers.u
                    method is C1_2 -> performers.t
                    method is G1_2 -> performers.K
                    method is e2_2 -> performers.g
                    method is z_2 -> DelegatingPerformer(provider, D0_2.f)
                    method is com.yandex.passport.internal.methods.H_2 -> performers.s
                    method is p1_2 -> DelegatingPerformer(provider, D0_2.g)
                    method is s1_2 -> DelegatingPerformer(provider, D0_2.h)
                    method is R1 -> DelegatingPerformer(provider, D0_2.i)
                    method is c2_2 -> DelegatingPerformer(provider, D0_2.j)
                    method is j2_2 -> performers.q
                    method is q1_2 -> performers.c
                    method is Y1_2 -> performers.e
                    method is G_2 -> performers.o
                    method == w2_2.b -> performers.y
                    method is W1_2 -> performers.E
                    method is Q1_2 -> performers.L
                    method is L1 -> performers.M
                    method is C_2 -> performers.N
                    method is P1_2 -> performers.O
                    method is s2_2 -> performers.P
                    method is t1_2 -> performers.Q
                    method is E1_2 -> performers.R
                    method is H1_2 -> performers.S
                    method is D1_2 -> performers.T
                    method is v2_2 -> performers.U
                    method is K1_2 -> performers.X
                    method == N1.b -> performers.Y
                    method == M1_2.b -> performers.Z
                    method is g1_2 -> performers.a0
                    method is q2_2 -> performers.b0
                    method is v1_2 -> performers.c0
                    method is f2_2 -> performers.d0
                    method is T1_2 -> performers.f0
                    method is I1_2 -> performers.g0
                    method is w1_2 -> performers.i0
                    method is Z1_2 -> performers.j0
                    method is n2_2 -> performers.k0
                    else -> throw UnmatchedCaseException(0)
                }
                // A matching branch can still yield null when the chosen performers field is
                // unset, so a null here is reported separately from an unmatched method.
                if (performer == null) {
                    throw IllegalStateException("Internal error: performer type mismatch")
                }
                val result = performer.d(method)
                // The message is built only when logging is enabled, so the result's toString is
                // not called otherwise.
                if (com.yandex.passport.common.logger.a_2.a.isEnabled()) {
                    com.yandex.passport.common.logger.a_2.c(
                        com.yandex.passport.common.logger.b_2.DEBUG,
                        null,
                        "performMethod resulted in $result",
                        10,
                    )
                }
                return result
            }
            5 -> {
                val storage = firstArg as com.yandex.passport.internal.rotation.h_2
                val context = secondArg as Context
                return try {
                    EncryptedPreferences.create(
                        storage.b.value as String,
                        context,
                        KeyEncryptionScheme.AES256_SIV,
                        ValueEncryptionScheme.AES256_GCM,
                    )
                } catch (e: Exception) {
                    // Any failure while opening the encrypted store yields null, so callers must
                    // handle a missing store.
                    null
                }
            }
            10 -> {
                val trustManager = firstArg as X509TrustManager
                secondArg as TrustConfig
                return CertificateChainCleaner.Companion.get(trustManager)
            }
            11 -> {
                val serializer = firstArg as EnumSerializer
                var descriptor = serializer.descriptor
                // A descriptor is built only when the serializer has none. It gets one element per
                // enum constant, in declaration order, and none of them is optional.
                if (descriptor == null) {
                    val values = serializer.values
                    val length = values.size
                    val serialName = secondArg as String
                    descriptor = EnumDescriptor(serialName, length)
                    for (value in values) {
                        descriptor.addElement(value.name, false)
                    }
                }
                return descriptor
            }
            12 -> {
                (firstArg as androidx.lifecycle.r_2).removeObserver(secondArg as androidx.lifecycle.m_2)
                return Unit
            }
            13 -> {
                // Maps each accepted JSON name to its element index and keeps insertion order. For
                // a case-insensitive enum whose element 0 is "Red", the map holds "red" -> 0 plus
                // every alternative name, each lowercased.
                val names = LinkedHashMap<String, Int>()
                val json = secondArg as JsonFormat
                val caseInsensitiveEnums = json.configuration.caseInsensitiveEnums
                val descriptor = firstArg as TypeDescriptor
                val lowercase = caseInsensitiveEnums && descriptor.kind() == DescriptorKinds.ENUM
                JsonNameMapping.validate(descriptor, json)
                val elementCount = descriptor.elementCount()
                for (index in 0 until elementCount) {
                    val annotations = descriptor.elementAnnotations(index) as Iterable<*>
                    val candidates = ArrayList<AlternativeNames>()
                    for (annotation in annotations) {
                        if (annotation is AlternativeNames) {
                            candidates.add(annotation)
                        }
                    }
                    val alternative = CollectionLookup.elementOrNull(candidates)
                    if (alternative != null) {
                        val alternativeNames = alternative.names()
                        if (alternativeNames != null) {
                            for (alternativeName in alternativeNames) {
                                var name = alternativeName
                                if (lowercase) {
                                    name = name.lowercase()
                                }
                                JsonNameMapping.putName(names, descriptor, name, index)
                            }
                        }
                    }
                    // When names are not lowercased, the plain element name is not added to the
                    // map at all. Only alternative names go in.
                    val elementName: String? = if (lowercase) {
                        descriptor.elementName(index).lowercase()
                    } else {
                        null
                    }
                    if (elementName != null) {
                        JsonNameMapping.putName(names, descriptor, elementName, index)
                    }
                }
                // An empty result is returned as the shared empty map, not the allocated
                // LinkedHashMap.
                return if (names.isEmpty()) emptyMap<String, Int>() else names
            }
            else -> throw IllegalArgumentException("kind $taskType")
        }
}
