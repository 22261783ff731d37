// The sign-in library's own bindings that R8 merged into the activity graph's ServiceFactory whose
// classes the tree does not hold in this form (selectors 8-10, 13, 22, 27, 28: linkage, flags,
// helpers, push, middleware and use cases); the others stand in ServiceFactory. 9 is a second copy:
// R8's flags.h_2 is FlagRepository, which the built process component makes. Second copies too: 4
// (core.l_2, the common backend query: the built AuthScreenFactory makes CommonBackendQuery), 12
// (network.s_2 is UrlRestorer, ServiceProvider 2's last part: StandaloneSlothComponentBuilder makes
// it) and 25 (upgrader.m_2 is GetUpgradeUrlUseCase, ServiceFactory 24's second part: BouncerComponent
// makes it). Out of the build (README, "Files out of the build").
package app.di.factory;

import android.content.Context;
import com.yandex.passport.common.analytics.n_2;
import com.yandex.passport.data.network.P_2;
import com.yandex.passport.data.network.U1_2;
import com.yandex.passport.data.network.a0_2;
import com.yandex.passport.data.network.core.t_2;
import com.yandex.passport.data.network.i0_2;
import com.yandex.passport.internal.analytics.O_2;
import com.yandex.passport.internal.core.accounts.u_2;
import com.yandex.passport.internal.flags.experiments.k;
import com.yandex.passport.internal.push.H_2;
import com.yandex.passport.internal.push.Q_2;
import com.yandex.passport.internal.push.l0_2;
import com.yandex.passport.internal.report.R6_2;
import com.yandex.passport.internal.report.reporters.V_2;
import com.yandex.passport.internal.report.reporters.h0_2;
import com.yandex.passport.internal.report.reporters.p_2;
import com.yandex.passport.internal.sloth.z_2;
import com.yandex.passport.internal.storage.m_2;
import com.yandex.passport.internal.ui.bouncer.A_2;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.chooser.o_2;
import com.yandex.passport.internal.ui.bouncer.model.middleware.n0_2;
import com.yandex.passport.internal.ui.challenge.delete.r0_2;
import com.yandex.passport.internal.usecase.A0_2;
import com.yandex.passport.internal.usecase.d0_2;
import com.yandex.passport.internal.usecase.o0_2;
import com.yandex.passport.internal.usecase.ui.N_2;
import io.appmetrica.analytics.IReporterYandex;

import dagger.internal.Provider;

final class ServiceFactoryMerged {
    private ServiceFactoryMerged() {
    }

    static Object signInBinding(int selector, Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        return switch (selector) {
            case 8 -> new com.yandex.passport.internal.core.linkage.d_2(
                    (com.yandex.passport.internal.core.linkage.e_2) firstProvider.get(),
                    (P_2) secondProvider.get(),
                    (com.yandex.passport.internal.credentials.f_2) thirdProvider.get(),
                    (com.yandex.passport.internal.network.mappers.b_2) fourthProvider.get());
            // The flags.h_2 built here is a dependency of cases 6, 13, 20, 21 and 22.
            case 9 -> new com.yandex.passport.internal.flags.h_2(
                    (com.yandex.passport.internal.flags.c_2) firstProvider.get(),
                    (com.yandex.passport.internal.flags.experiments.i_2) secondProvider.get(),
                    (k) thirdProvider.get(),
                    (com.yandex.passport.internal.flags.experiments.b_2) fourthProvider.get());
            case 10 -> new com.yandex.passport.internal.helper.c_2(
                    (Context) firstProvider.get(),
                    (m_2) secondProvider.get(),
                    (com.yandex.passport.internal.sso.h_2) thirdProvider.get(),
                    (com.yandex.passport.internal.sso.l_2) fourthProvider.get());
            case 13 -> new Q_2(
                    (Context) firstProvider.get(),
                    (com.yandex.passport.common.common.a_2) secondProvider.get(),
                    (com.yandex.passport.common.analytics.h_2) thirdProvider.get(),
                    (com.yandex.passport.internal.flags.h_2) fourthProvider.get());
            case 22 -> new com.yandex.passport.internal.ui.bouncer.roundabout.j_2(
                    (com.yandex.passport.common.coroutine.a_2) firstProvider.get(),
                    (com.yandex.passport.internal.ui.bouncer.roundabout.n_2) secondProvider.get(),
                    (com.yandex.passport.internal.report.reporters.l_2) thirdProvider.get(),
                    (com.yandex.passport.internal.flags.h_2) fourthProvider.get());
            // Cases 27 and 28 take the same four dependency types in the same order but build
            // different classes.
            case 27 -> new o0_2(
                    (Context) firstProvider.get(),
                    (com.yandex.passport.common.coroutine.a_2) secondProvider.get(),
                    (com.yandex.passport.common.a_2) thirdProvider.get(),
                    (V_2) fourthProvider.get());
            case 28 -> new com.yandex.passport.internal.usecase.r0_2(
                    (Context) firstProvider.get(),
                    (com.yandex.passport.common.coroutine.a_2) secondProvider.get(),
                    (com.yandex.passport.common.a_2) thirdProvider.get(),
                    (V_2) fourthProvider.get());
            default -> throw new AssertionError(selector);
        };
    }
}
