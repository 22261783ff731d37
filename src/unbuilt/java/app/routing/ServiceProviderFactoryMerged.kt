// The sign-in library's own bindings that R8 merged into the app graph's ServiceProviderFactory.
// Nothing in the program builds these selectors (AppComponent makes selector 0 only). 1-3 (backend
// requests over a request factory, written bare under their R8 names: data.network.t_2/p_2, i0_2/d0_2,
// k5_2/e5_2; 2 and 3 tombstone-aware), 5 (the badges' BadgesFetcher), 10 (the auth-SDK screen's
// ErrorSlabComponent, which AuthSdkComponent.getUi hands out) and the account use cases 13
// (BiometricTrackInitUseCase), 14 (CheckAgeUseCase), 16 (GetCookieByTokenUseCase), 17
// (FetchJwtTokenUseCase) are in the class. What is left, and why:
// second copies, bound by the library's built graphs (di/component):
//   4 the push 2FA code request (PerformerSetFactory's Push2faCodeRequestExecutor), 8 the methods'
//   diary recorder (its DiaryReporter2), 15 GetMegaUserInfoUseCase (DaggerPassportProcessGlobalComponent
//   .getLoginController), 18 SuggestedLanguageUseCase (AuthScreenFactory), 19 GetPush2faCodeUseCase
//   (PerformerSetFactory), 11 the bouncer's store (its built model is bouncer/model/BouncerModel,
//   BouncerActivity's); by shape, guesses: 9 the diary uploader (PerformerSetFactory's DiaryRepository),
//   7 the push notification (push/PushMessageHandler), 12 the bouncer's web sign-in controller
//   (bouncer/sloth/BouncerSlothController);
// not reached yet (issue 39, round 3), on classes in no file: 6 (core.auth), 20, 21 and the else
//   branch (usecase.ui): each needs its class and the argument types written.
// (README, "Files out of the build".)
package app.routing

import android.app.Activity
import android.content.Context
import com.yandex.passport.common.network.H_2
import com.yandex.passport.data.network.A_2
import com.yandex.passport.data.network.C4_2
import com.yandex.passport.data.network.I_2
import com.yandex.passport.data.network.N5_2
import com.yandex.passport.data.network.R5_2
import com.yandex.passport.data.network.W5_2
import com.yandex.passport.data.network.X2_2
import com.yandex.passport.data.network.core.x_2
import com.yandex.passport.data.network.d0_2
import com.yandex.passport.data.network.e5_2
import com.yandex.passport.data.network.i0_2
import com.yandex.passport.data.network.k5_2
import com.yandex.passport.data.network.q1_2
import com.yandex.passport.data.network.t_2
import com.yandex.passport.internal.push.f0_2
import com.yandex.passport.internal.push.l0_2
import com.yandex.passport.internal.report.diary.B_2
import com.yandex.passport.internal.report.diary.G_2
import com.yandex.passport.internal.report.diary.Q_2
import com.yandex.passport.internal.report.diary.S_2
import com.yandex.passport.internal.report.diary.Z_2
import com.yandex.passport.internal.report.diary.g0_2
import com.yandex.passport.internal.report.reporters.J_2
import com.yandex.passport.internal.report.reporters.h0_2
import com.yandex.passport.internal.report.reporters.u_2
import com.yandex.passport.internal.ui.bouncer.model.J0_2
import com.yandex.passport.internal.ui.bouncer.model.Y_2
import com.yandex.passport.internal.ui.bouncer.model.a0_2
import com.yandex.passport.internal.ui.bouncer.model.j0_2
import com.yandex.passport.internal.ui.bouncer.model.m0_2
import com.yandex.passport.internal.ui.bouncer.model.r0_2
import com.yandex.passport.internal.usecase.F_2
import com.yandex.passport.internal.usecase.I0_2
import com.yandex.passport.internal.usecase.T0_2
import com.yandex.passport.internal.usecase.W0_2
import com.yandex.passport.internal.usecase.ui.U_2
import com.yandex.passport.internal.usecase.ui.X_2
import com.yandex.passport.internal.usecase.ui.e0_2
import com.yandex.passport.internal.usecase.v_2
import com.yandex.passport.internal.usecase.y0_2
import dagger.internal.Provider

internal fun signInBinding(
    switchId: Int,
    dependency1: Provider<*>,
    dependency2: Provider<*>,
    dependency3: Provider<*>,
    dependency4: Provider<*>,
    dependency5: Provider<*>,
): Any = when (switchId) {
        4 -> {
            // This constructor takes seven arguments, two of them built inline with fixed
            // values. As a result, dependency5 feeds the seventh slot, not the fifth.
            W5_2(dependency1.get() as com.yandex.passport.common.coroutine.a_2, dependency2.get() as H_2, dependency3.get() as com.yandex.passport.internal.network.b_2, dependency4.get() as R5_2, com.yandex.passport.common.core.a_2(6), c7.a_2(7), dependency5.get() as x_2)
        }
        6 -> {
            com.yandex.passport.internal.core.auth.a_2(dependency1.get() as Context, dependency2.get() as I0_2, dependency3.get() as com.yandex.passport.internal.database.d_2, dependency4.get() as com.yandex.passport.internal.core.announcing.b_2, dependency5.get() as com.yandex.passport.internal.account.b_2)
        }
        7 -> {
            f0_2(dependency1.get() as Context, dependency2.get() as com.yandex.passport.internal.properties.s_2, dependency3.get() as com.yandex.passport.common.permission.b_2, dependency4.get() as com.yandex.passport.internal.flags.h_2, dependency5.get() as l0_2)
        }
        8 -> {
            Q_2(dependency1.get() as com.yandex.passport.internal.flags.h_2, dependency2.get() as com.yandex.passport.common.a_2, dependency3.get() as G_2, dependency4.get() as B_2, dependency5.get() as com.yandex.passport.common.coroutine.a_2)
        }
        9 -> {
            g0_2(dependency1.get() as com.yandex.passport.common.coroutine.a_2, dependency2.get() as com.yandex.passport.internal.flags.h_2, dependency3.get() as Z_2, dependency4.get() as com.yandex.passport.common.a_2, dependency5.get() as S_2)
        }
        11 -> {
            // Each call builds a separate store with its own initial state, so instances never
            // share it.
            val reducer = dependency1.get() as com.yandex.passport.internal.ui.bouncer.model.d0_2
            val actors = dependency2.get() as com.yandex.passport.internal.ui.bouncer.model.middleware.a_2
            val middlewares = dependency3.get() as com.yandex.passport.internal.ui.bouncer.model.middleware.c_2
            val wishMapper = dependency4.get() as com.yandex.passport.internal.ui.bouncer.model.I0_2
            val events = dependency5.get() as Y_2
            // initial state
            val initialState = m0_2(r0_2(false, false), j0_2.a, null, null, J0_2.UNKNOWN, null)
            // events goes in twice, once as its field c and once whole.
            a0_2(initialState, reducer, actors, middlewares, wishMapper, events.c, events)
        }
        12 -> {
            com.yandex.passport.internal.ui.bouncer.sloth.h_2(dependency1.get() as com.yandex.passport.internal.ui.sloth.h_2, dependency2.get() as com.yandex.passport.internal.ui.bouncer.sloth.a_2, dependency3.get() as com.yandex.passport.internal.ui.bouncer.sloth.i_2, dependency4.get() as com.yandex.passport.sloth.ui.dependencies.p_2, dependency5.get() as com.yandex.passport.internal.properties.s_2)
        }
        15 -> {
            v_2(dependency1.get() as com.yandex.passport.common.coroutine.a_2, dependency2.get() as com.yandex.passport.internal.usecase.A_2, dependency3.get() as h0_2, dependency4.get() as com.yandex.passport.internal.database.d_2, dependency5.get() as com.yandex.passport.common.ui.lang.b_2)
        }
        18 -> {
            T0_2(dependency1.get() as com.yandex.passport.common.coroutine.a_2, dependency2.get() as com.yandex.passport.common.ui.lang.b_2, dependency3.get() as N5_2, dependency4.get() as com.yandex.passport.internal.report.reporters.g0_2, dependency5.get() as com.yandex.passport.internal.network.mappers.b_2)
        }
        19 -> {
            W0_2(dependency1.get() as com.yandex.passport.common.coroutine.a_2, dependency2.get() as W5_2, dependency3.get() as com.yandex.passport.internal.core.accounts.e_2, dependency4.get() as com.yandex.passport.internal.network.mappers.b_2, dependency5.get() as J_2)
        }
        20 -> {
            com.yandex.passport.internal.usecase.ui.l_2(dependency1.get() as com.yandex.passport.common.coroutine.a_2, dependency2.get() as com.yandex.passport.internal.usecase.s_2, dependency3.get() as com.yandex.passport.data.network.token.B_2, dependency4.get() as com.yandex.passport.internal.credentials.f_2, dependency5.get() as com.yandex.passport.internal.network.mappers.b_2)
        }
        21 -> {
            // The third argument is created inline, so dependency3 through dependency5 fill
            // the fourth through sixth slots.
            com.yandex.passport.internal.usecase.ui.S_2(dependency1.get() as e0_2, dependency2.get() as com.yandex.passport.internal.f_2, com.yandex.passport.internal.ui.e_2(), dependency3.get() as T0_2, dependency4.get() as com.yandex.passport.internal.usecase.ui.r_2, dependency5.get() as com.yandex.passport.common.coroutine.a_2)
        }
        else -> {
            // Reached for 22 and for every other value not matched above. An unexpected
            // selector yields this object rather than an error.
            U_2(dependency1.get() as com.yandex.passport.common.coroutine.a_2, dependency2.get() as F_2, dependency3.get() as com.yandex.passport.common.ui.lang.b_2, dependency4.get() as com.yandex.passport.internal.core.tokens.b_2, dependency5.get() as X_2)
        }
}
