// The kinds of app.reactive.MultiCaseFunction that nothing in the program makes (no
// MultiCaseFunction(kind, payload) names them) and whose sign-in payloads (R8 letters) are not yet
// matched to built classes: R8 merged them into the class; this stays out of the build (README,
// "Files out of the build"). The other kinds are back in the class.
package app.reactive

import adloading.AdLoaderHolder
import ads.Ad
import ads.AdClient
import analytics.AdsEvents
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.metro.scheme2.RecyclerSetup
import banners.AdWithImage
import com.yandex.passport.api.s0_2
import com.yandex.passport.internal.analytics.O_2
import com.yandex.passport.internal.analytics.Q_2
import com.yandex.passport.internal.report.K5_2
import com.yandex.passport.internal.report.b7_2
import com.yandex.passport.internal.report.reporters.f0_2
import com.yandex.passport.internal.social.esia.J_2
import com.yandex.passport.internal.social.esia.N_2
import com.yandex.passport.internal.ui.bouncer.model.K0_2
import com.yandex.passport.internal.ui.bouncer.model.y0_2
import components.ContextComponent
import debug.DebugPanelController
import debug.DebugPanelMapper
import app.di.SwitchingProvider
import divs.DivInfoHolder
import tracking.CardPositionTracker
import events.EventSubject
import feature.CompletableFactory
import feature.ContentSection
import org.json.JSONObject
import prefs.PreferencesFactory
import promo.PromoController
import app.items.RouteSectionViewHolder
import route.RouteUpdate
import rx.CompletableSource
import rx.RxSource
import rx.Single
import rx.chains.DelayedSingle
import rx.chains.LazyAction
import rx.flowables.MappedFlowable
import rx.maybes.EmptyMaybe
import rx.maybes.MappedMaybe
import screen.ScreenEvent
import screen.ScreenEvents
import sessions.PromoSession
import settings.MapperAdapter
import settings.SettingsHolder
import settings.SettingsMapper
import state.ValueSource
import tasks.SessionTask
import app.parcel.reader.Utils

@Suppress("UNCHECKED_CAST")
internal fun uncreatedCase(kind: Int, payload: Any, p0: Any): Any? {
        when (kind) {
            22 -> {
                // Writes the value of every listed flag that is part of the experiments into the result;
                // enum flags are written by ordinal.
                val json = p0 as JSONObject
                val savedExperiments = (payload as com.yandex.passport.internal.sloth.performers.m_2).a
                val list = listOf(
                        com.yandex.passport.internal.flags.n_2.y0,
                        com.yandex.passport.internal.flags.n_2.a, com.yandex.passport.internal.flags.n_2.b,
                        com.yandex.passport.internal.flags.n_2.c, com.yandex.passport.internal.flags.n_2.d,
                        com.yandex.passport.internal.flags.n_2.e, com.yandex.passport.internal.flags.n_2.v,
                        com.yandex.passport.internal.flags.n_2.h, com.yandex.passport.internal.flags.n_2.i,
                        com.yandex.passport.internal.flags.n_2.o, com.yandex.passport.internal.flags.n_2.q,
                        com.yandex.passport.internal.flags.n_2.w, com.yandex.passport.internal.flags.n_2.x,
                        com.yandex.passport.internal.flags.n_2.C, com.yandex.passport.internal.flags.n_2.A,
                        com.yandex.passport.internal.flags.n_2.E, com.yandex.passport.internal.flags.n_2.D,
                        com.yandex.passport.internal.flags.n_2.F, com.yandex.passport.internal.flags.n_2.O,
                        com.yandex.passport.internal.flags.n_2.Q, com.yandex.passport.internal.flags.n_2.d0,
                        com.yandex.passport.internal.flags.n_2.e0, com.yandex.passport.internal.flags.n_2.n0,
                        com.yandex.passport.internal.flags.n_2.o0, com.yandex.passport.internal.flags.n_2.p0,
                        com.yandex.passport.internal.flags.n_2.r0, com.yandex.passport.internal.flags.n_2.v0,
                        com.yandex.passport.internal.flags.n_2.x0, com.yandex.passport.internal.flags.n_2.s0,
                        com.yandex.passport.internal.flags.n_2.g0, com.yandex.passport.internal.flags.n_2.z0,
                        com.yandex.passport.internal.flags.n_2.A0, com.yandex.passport.internal.flags.n_2.B0,
                        com.yandex.passport.internal.flags.n_2.f
                )
                val others = Pair("Others", list)
                val list2 = listOf(
                        com.yandex.passport.internal.flags.n_2.P,
                        com.yandex.passport.internal.flags.n_2.R, com.yandex.passport.internal.flags.n_2.S,
                        com.yandex.passport.internal.flags.n_2.T, com.yandex.passport.internal.flags.n_2.U,
                        com.yandex.passport.internal.flags.n_2.V, com.yandex.passport.internal.flags.n_2.W,
                        com.yandex.passport.internal.flags.n_2.X, com.yandex.passport.internal.flags.n_2.Y,
                        com.yandex.passport.internal.flags.n_2.Z, com.yandex.passport.internal.flags.n_2.a0,
                        com.yandex.passport.internal.flags.n_2.b0, com.yandex.passport.internal.flags.n_2.c0
                )
                val compose = Pair("Compose", list2)
                val list3 = listOf(
                        com.yandex.passport.internal.flags.n_2.n,
                        com.yandex.passport.internal.flags.n_2.y,
                        com.yandex.passport.internal.flags.n_2.z
                )
                val web = Pair("Web", list3)
                val list4 = listOf(com.yandex.passport.internal.flags.n_2.j)
                val registration = Pair("Registration", list4)
                val list5 = listOf(
                        com.yandex.passport.internal.flags.n_2.l,
                        com.yandex.passport.internal.flags.n_2.k,
                        com.yandex.passport.internal.flags.n_2.m,
                        com.yandex.passport.internal.flags.n_2.g
                )
                val social = Pair("Social", list5)
                val list6 = listOf(
                        com.yandex.passport.internal.flags.n_2.r,
                        com.yandex.passport.internal.flags.n_2.p,
                        com.yandex.passport.internal.flags.n_2.s,
                        com.yandex.passport.internal.flags.n_2.t,
                        com.yandex.passport.internal.flags.n_2.h0,
                        com.yandex.passport.internal.flags.n_2.i0,
                        com.yandex.passport.internal.flags.n_2.j0,
                        com.yandex.passport.internal.flags.n_2.u,
                        com.yandex.passport.internal.flags.n_2.k0,
                        com.yandex.passport.internal.flags.n_2.m0,
                        com.yandex.passport.internal.flags.n_2.l0,
                        com.yandex.passport.internal.flags.n_2.t0,
                        com.yandex.passport.internal.flags.n_2.u0
                )
                val push = Pair("Push", list6)
                val list7 = listOf(
                        com.yandex.passport.internal.flags.m_2.a,
                        com.yandex.passport.internal.flags.m_2.c,
                        com.yandex.passport.internal.flags.m_2.b,
                        com.yandex.passport.internal.flags.m_2.d,
                        com.yandex.passport.internal.flags.m_2.e
                )
                val urlBackups = Pair("Url backups", list7)
                val list8 = listOf(
                        com.yandex.passport.internal.flags.k.a,
                        com.yandex.passport.internal.flags.k.b,
                        com.yandex.passport.internal.flags.n_2.B
                )
                val linkAuth = Pair("Link auth", list8)
                val fastAuth = Pair(
                        "Fast Auth Url",
                        listOf(
                                com.yandex.passport.internal.flags.n_2.G,
                                com.yandex.passport.internal.flags.n_2.H,
                                com.yandex.passport.internal.flags.n_2.I,
                                com.yandex.passport.internal.flags.n_2.J,
                                com.yandex.passport.internal.flags.n_2.K,
                                com.yandex.passport.internal.flags.n_2.L,
                                com.yandex.passport.internal.flags.n_2.M,
                                com.yandex.passport.internal.flags.n_2.N,
                                com.yandex.passport.internal.flags.n_2.f0
                        )
                )
                // The group names are only map keys and never reach the JSON. mapOf keeps
                // insertion order, so flags are flattened group by group. A flag listed in two
                // groups would be kept twice.
                val flags = mapOf(
                        others,
                        compose, web,
                        registration, social,
                        push, urlBackups,
                        linkAuth, fastAuth
                ).values.flatten()
                val list9 = ArrayList<com.yandex.passport.internal.flags.f_2>()
                // Only flags whose name appears in the experiments' name set are written. An empty
                // set leaves the JSON unchanged.
                for (flag in flags) {
                    val name = flag.a
                    val experimentFlags = savedExperiments.a
                    if (experimentFlags.a.contains(name)) {
                        list9.add(flag)
                    }
                }
                // Every value is collected before anything is written. A flag of an unsupported
                // type throws NoWhenBranchMatchedException before the first put, so the JSON is never left
                // half-filled.
                val pairs = ArrayList<Pair<String, Any?>>(list9.size)
                for (flag in list9) {
                    val name = flag.a
                    val repository = savedExperiments.b
                    val value: Any?
                    if (flag !is com.yandex.passport.internal.flags.a_2
                            && flag !is com.yandex.passport.internal.flags.i_2
                            && flag !is com.yandex.passport.internal.flags.j_2) {
                        if (flag !is com.yandex.passport.internal.flags.b_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        value = (repository.b(flag) as Enum<*>).ordinal
                    } else {
                        value = repository.b(flag)
                    }
                    pairs.add(Pair(name, value))
                }
                for (pair in pairs) {
                    // In org.json, put replaces an existing key, and a null value removes the key
                    // instead of storing it.
                    json.put(pair.first, pair.second)
                }
                return Unit
            }
            23 -> {
                val uri = p0 as Uri
                val esia = payload as N_2
                val j = J_2(uri)
                esia.c.a(j)
                return Unit
            }
            17 -> {
                val data = p0 as MutableMap<String, String>
                val stringOrNull = (payload as O_2).e
                // The key is set only when a value exists. Otherwise any session_hash already in
                // the map is left as it was.
                if (stringOrNull != null) {
                    data.put("session_hash", stringOrNull)
                }
                return Unit
            }
            19 -> {
                val packageName = p0 as String
                val announcer = payload as com.yandex.passport.internal.core.announcing.e_2
                val a = announcer.e.b(packageName)
                // True only if the check on e accepts the package and the package is not this
                // app's own.
                return a && !packageName.equals(announcer.a.getPackageName())
            }
            20 -> {
                (payload as f0_2).R0(K5_2.e, b7_2("yandex-datastore", 6))
                return PreferencesFactory.empty()
            }
            18 -> {
                val data = p0 as MutableMap<String, String>
                // Entries from c overwrite keys already present in data.
                data.putAll((payload as Q_2).c)
                return Unit
            }
            21 -> {
                val filter = payload as com.yandex.passport.internal.filter.r_2
                val storageName = com.yandex.passport.internal.filter.r_2.g
                filter.b.report(K5_2.e, b7_2(storageName, 6))
                return PreferencesFactory.empty()
            }
        }
        return null
}
