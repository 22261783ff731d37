// The sign-in library's own bindings that R8 merged into the activity graph's ServiceFactory (its
// selectors 3-28 and its default branch: network requests, badges, accounts and linkage, flags,
// helpers, reporters, sloth performers, SSO, the bouncer, the upgrader and use cases). The
// library's graph keeps them; nothing in the program builds these selectors, so this stays out of
// the build (README, "Files out of the build").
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
import com.yandex.passport.internal.ui.bouncer.model.middleware.B0;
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
            // The fourth dependency, core.l_2, is the type built by case 4.
            case 3 -> new a0_2(
                    (com.yandex.passport.common.coroutine.a_2) firstProvider.get(),
                    (com.yandex.passport.common.network.l_2) secondProvider.get(),
                    (t_2) thirdProvider.get(),
                    (com.yandex.passport.data.network.core.l_2) fourthProvider.get());
            case 4 -> new com.yandex.passport.data.network.core.l_2(
                    (com.yandex.passport.common.analytics.h_2) firstProvider.get(),
                    (com.yandex.passport.common.common.a_2) secondProvider.get(),
                    (com.yandex.passport.common.a_2) thirdProvider.get(),
                    (com.yandex.passport.internal.report.d_2) fourthProvider.get());
            case 5 -> new com.yandex.passport.internal.badges.f_2(
                    (Context) firstProvider.get(),
                    (com.yandex.passport.common.coroutine.a_2) secondProvider.get(),
                    (com.yandex.passport.common.a_2) thirdProvider.get(),
                    (com.yandex.passport.internal.report.reporters.j_2) fourthProvider.get());
            case 6 -> new com.yandex.passport.internal.core.accounts.B_2(
                    (com.yandex.passport.internal.core.accounts.j_2) firstProvider.get(),
                    (u_2) secondProvider.get(),
                    (com.yandex.passport.internal.core.accounts.s_2) thirdProvider.get(),
                    (com.yandex.passport.internal.flags.h_2) fourthProvider.get());
            case 7 -> new com.yandex.passport.internal.core.linkage.b_2(
                    (com.yandex.passport.internal.core.accounts.e_2) firstProvider.get(),
                    (com.yandex.passport.internal.core.accounts.j_2) secondProvider.get(),
                    (com.yandex.passport.internal.network.client.h_2) thirdProvider.get(),
                    (com.yandex.passport.internal.network.mappers.d_2) fourthProvider.get());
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
            case 11 -> new com.yandex.passport.internal.helper.g_2(
                    (com.yandex.passport.internal.network.client.h_2) firstProvider.get(),
                    (com.yandex.passport.internal.properties.s_2) secondProvider.get(),
                    (com.yandex.passport.internal.account.i_2) thirdProvider.get(),
                    (N_2) fourthProvider.get());
            // The bare n_2 in this file is the imported common.analytics.n_2, also used by cases
            // 15 and 16; case 22's roundabout.n_2 is a different type.
            case 12 -> new com.yandex.passport.internal.network.s_2(
                    (Context) firstProvider.get(),
                    (n_2) secondProvider.get(),
                    (com.yandex.passport.internal.helper.h_2) thirdProvider.get(),
                    (com.yandex.passport.common.common.a_2) fourthProvider.get());
            case 13 -> new Q_2(
                    (Context) firstProvider.get(),
                    (com.yandex.passport.common.common.a_2) secondProvider.get(),
                    (com.yandex.passport.common.analytics.h_2) thirdProvider.get(),
                    (com.yandex.passport.internal.flags.h_2) fourthProvider.get());
            case 14 -> new l0_2(
                    (Context) firstProvider.get(),
                    (com.yandex.passport.common.coroutine.d_2) secondProvider.get(),
                    (com.yandex.passport.common.coroutine.a_2) thirdProvider.get(),
                    (H_2) fourthProvider.get());
            case 15 -> new R6_2(
                    (Context) firstProvider.get(),
                    (com.yandex.passport.internal.report.d_2) secondProvider.get(),
                    (IReporterYandex) thirdProvider.get(),
                    (n_2) fourthProvider.get());
            case 16 -> new z_2(
                    (n_2) firstProvider.get(),
                    (com.yandex.passport.common.common.a_2) secondProvider.get(),
                    (com.yandex.passport.internal.report.d_2) thirdProvider.get(),
                    (com.yandex.passport.internal.properties.s_2) fourthProvider.get());
            case 17 -> new com.yandex.passport.internal.sloth.performers.g_2(
                    (Context) firstProvider.get(),
                    (com.yandex.passport.internal.smsretriever.b_2) secondProvider.get(),
                    (O_2) thirdProvider.get(),
                    (com.yandex.passport.common.coroutine.d_2) fourthProvider.get());
            // sso.k is fully qualified because the bare k refers to the imported
            // flags.experiments.k used in case 9.
            case 18 -> new com.yandex.passport.internal.sso.k(
                    (com.yandex.passport.internal.sso.g_2) firstProvider.get(),
                    (com.yandex.passport.internal.sso.announcing.d_2) secondProvider.get(),
                    (h0_2) thirdProvider.get(),
                    (com.yandex.passport.internal.network.mappers.d_2) fourthProvider.get());
            case 19 -> new o_2(
                    (BouncerActivity) firstProvider.get(),
                    (A_2) secondProvider.get(),
                    (com.yandex.passport.internal.ui.bouncer.chooser.a_2) thirdProvider.get(),
                    (p_2) fourthProvider.get());
            case 20 -> new n0_2(
                    (com.yandex.passport.internal.properties.s_2) firstProvider.get(),
                    (com.yandex.passport.internal.flags.h_2) secondProvider.get(),
                    (com.yandex.passport.internal.report.reporters.k) thirdProvider.get(),
                    (com.yandex.passport.internal.core.accounts.s_2) fourthProvider.get());
            case 21 -> new B0(
                    (com.yandex.passport.internal.flags.h_2) firstProvider.get(),
                    (com.yandex.passport.internal.network.d_2) secondProvider.get(),
                    (com.yandex.passport.internal.account.a_2) thirdProvider.get(),
                    (com.yandex.passport.internal.filter.m_2) fourthProvider.get());
            case 22 -> new com.yandex.passport.internal.ui.bouncer.roundabout.j_2(
                    (com.yandex.passport.common.coroutine.a_2) firstProvider.get(),
                    (com.yandex.passport.internal.ui.bouncer.roundabout.n_2) secondProvider.get(),
                    (com.yandex.passport.internal.report.reporters.l_2) thirdProvider.get(),
                    (com.yandex.passport.internal.flags.h_2) fourthProvider.get());
            // The bare r0_2 is the imported ui.challenge.delete.r0_2, not the usecase.r0_2 built
            // by case 28.
            case 23 -> new r0_2(
                    (com.yandex.passport.internal.ui.sloth.h_2) firstProvider.get(),
                    (com.yandex.passport.internal.ui.bouncer.sloth.a_2) secondProvider.get(),
                    (com.yandex.passport.internal.ui.sloth.P_2) thirdProvider.get(),
                    (com.yandex.passport.sloth.ui.dependencies.p_2) fourthProvider.get());
            case 24 -> new com.yandex.passport.internal.upgrader.d_2(
                    (com.yandex.passport.common.coroutine.a_2) firstProvider.get(),
                    (com.yandex.passport.internal.upgrader.m_2) secondProvider.get(),
                    (com.yandex.passport.internal.core.accounts.e_2) thirdProvider.get(),
                    (com.yandex.passport.internal.report.reporters.d_2) fourthProvider.get());
            // The upgrader.m_2 built here is the second dependency of case 24.
            case 25 -> new com.yandex.passport.internal.upgrader.m_2(
                    (com.yandex.passport.internal.core.accounts.e_2) firstProvider.get(),
                    (i0_2) secondProvider.get(),
                    (com.yandex.passport.internal.network.mappers.b_2) thirdProvider.get(),
                    (com.yandex.passport.internal.f_2) fourthProvider.get());
            case 26 -> new d0_2(
                    (com.yandex.passport.common.coroutine.a_2) firstProvider.get(),
                    (com.yandex.passport.internal.properties.s_2) secondProvider.get(),
                    (U1_2) thirdProvider.get(),
                    (com.yandex.passport.internal.network.mappers.b_2) fourthProvider.get());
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
            // Any selector not listed above, negative or greater than 28, builds A0_2 instead of
            // throwing.
            default -> new A0_2(
                    (com.yandex.passport.common.coroutine.a_2) firstProvider.get(),
                    (com.yandex.passport.internal.core.accounts.f_2) secondProvider.get(),
                    (com.yandex.passport.internal.database.d_2) thirdProvider.get(),
                    (h0_2) fourthProvider.get());
        };
    }
}
