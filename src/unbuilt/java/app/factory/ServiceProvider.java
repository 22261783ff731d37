package app.factory;

import dagger.internal.Provider;

import android.content.Context;

import app.fragment.backstack.BackStackController;
import app.map.MapSchemeComponent;
import app.metrics.MetricsLogging;
import app.scheme.stationselection.PickedStationResolver;
import app.scheme.stationselection.SchemeStateHolder;
import app.scheme2.PreferredSchemeComponentProvider;
import app.scheme2.SchemeComponentProvider;
import app.scheme2.SchemeFeature;
import app.scheme2.SchemeRepository;
import app.scheme3.SchemeUpdateManager;

import scheme.view.SchemeComponentHolder;

import startup.StartupConfigParser;

import ui.lifecycle2.ActivityScope;

/**
 * One provider class serves several unrelated types. kind picks which type get() builds, and the
 * seven dependencies feed that type's constructor by position.
 */
public final class ServiceProvider implements Provider {
    /**
     * 0 builds SpecialSchemeCoordinator, 1 to 8 build the other listed types, and any other value
     * builds SchemeStateHolder.
     */
    public final int kind;
    public final Provider dependency1;
    public final Provider dependency2;
    public final Provider dependency3;
    public final Provider dependency4;
    public final Provider dependency5;
    public final Provider dependency6;
    public final Provider dependency7;

    /**
     * kind is the last argument. The order of the dependencies must match the constructor of the
     * type chosen by kind, because each one is cast by its slot.
     */
    public ServiceProvider(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4, Provider dependency5, Provider dependency6, Provider dependency7, int kind) {
        this.kind = kind;
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
        this.dependency6 = dependency6;
        this.dependency7 = dependency7;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Slots in order: preferred provider, component provider, repository, activity
                // scope, startup config parser, back stack controller, update manager.
                return new SpecialSchemeCoordinator((PreferredSchemeComponentProvider) this.dependency1.get(), (SchemeComponentProvider) this.dependency2.get(), (SchemeRepository) this.dependency3.get(), (ActivityScope) this.dependency4.get(), (StartupConfigParser) this.dependency5.get(), (BackStackController) this.dependency6.get(), (SchemeUpdateManager) this.dependency7.get());
            case 1:
                // Every slot is declared as Provider, so the compiler cannot catch two swapped
                // dependencies. A swap shows up only as a cast failure when get() runs.
                return new com.yandex.passport.internal.analytics.E_2((Context) this.dependency1.get(), (com.yandex.passport.internal.storage.m_2) this.dependency2.get(), (com.yandex.passport.internal.account.a_2) this.dependency3.get(), (com.yandex.passport.internal.database.d_2) this.dependency4.get(), (com.yandex.passport.internal.analytics.P_2) this.dependency5.get(), (com.yandex.passport.internal.properties.s_2) this.dependency6.get(), (com.yandex.passport.common.a_2) this.dependency7.get());
            case 2:
                return new com.yandex.passport.internal.sloth.w_2((com.yandex.passport.internal.usecase.F_2) this.dependency1.get(), (com.yandex.passport.internal.usecase.ui.g_2) this.dependency2.get(), (com.yandex.passport.internal.usecase.ui.Z_2) this.dependency3.get(), (com.yandex.passport.internal.usecase.ui.U_2) this.dependency4.get(), (com.yandex.passport.internal.usecase.ui.X_2) this.dependency5.get(), (com.yandex.passport.internal.usecase.ui.J_2) this.dependency6.get(), (com.yandex.passport.internal.network.s_2) this.dependency7.get());
            case 3:
                // Several cases put the same coroutine type first. Changing the shared slot order
                // means updating every case that reads it.
                return new com.yandex.passport.internal.upgrader.k((com.yandex.passport.common.coroutine.a_2) this.dependency1.get(), (com.yandex.passport.internal.core.accounts.e_2) this.dependency2.get(), (com.yandex.passport.data.network.i0_2) this.dependency3.get(), (com.yandex.passport.internal.f_2) this.dependency4.get(), (com.yandex.passport.internal.upgrader.q_2) this.dependency5.get(), (com.yandex.passport.internal.report.reporters.d_2) this.dependency6.get(), (com.yandex.passport.internal.network.mappers.b_2) this.dependency7.get());
            case 4:
                return new com.yandex.passport.internal.usecase.A_2((com.yandex.passport.common.coroutine.a_2) this.dependency1.get(), (com.yandex.passport.data.network.v4_2) this.dependency2.get(), (com.yandex.passport.internal.core.accounts.e_2) this.dependency3.get(), (com.yandex.passport.internal.flags.h_2) this.dependency4.get(), (com.yandex.passport.internal.rotation.d_2) this.dependency5.get(), (com.yandex.passport.internal.network.mappers.b_2) this.dependency6.get(), (com.yandex.passport.data.mapper.a_2) this.dependency7.get());
            case 5:
                return new com.yandex.passport.internal.usecase.L_2((com.yandex.passport.common.coroutine.a_2) this.dependency1.get(), (com.yandex.passport.data.network.C1_2) this.dependency2.get(), (com.yandex.passport.internal.network.d_2) this.dependency3.get(), (com.yandex.passport.internal.usecase.w_2) this.dependency4.get(), (com.yandex.passport.internal.usecase.U_2) this.dependency5.get(), (com.yandex.passport.common.common.a_2) this.dependency6.get(), (com.yandex.passport.internal.network.mappers.b_2) this.dependency7.get());
            case 6:
                return new com.yandex.passport.internal.usecase.authorize.c_2((com.yandex.passport.common.coroutine.a_2) this.dependency1.get(), (com.yandex.passport.internal.usecase.l_2) this.dependency2.get(), (com.yandex.passport.internal.usecase.s_2) this.dependency3.get(), (com.yandex.passport.data.network.token.n_2) this.dependency4.get(), (com.yandex.passport.internal.report.reporters.h0_2) this.dependency5.get(), (com.yandex.passport.internal.credentials.f_2) this.dependency6.get(), (com.yandex.passport.internal.network.mappers.b_2) this.dependency7.get());
            case 7:
                return new com.yandex.passport.internal.usecase.authorize.o_2((com.yandex.passport.common.coroutine.a_2) this.dependency1.get(), (com.yandex.passport.internal.usecase.A0_2) this.dependency2.get(), (com.yandex.passport.data.network.l_2) this.dependency3.get(), (com.yandex.passport.internal.report.reporters.g_2) this.dependency4.get(), (com.yandex.passport.internal.properties.s_2) this.dependency5.get(), (com.yandex.passport.internal.network.mappers.b_2) this.dependency6.get(), (com.yandex.passport.internal.network.mappers.a_2) this.dependency7.get());
            case 8:
                return new com.yandex.passport.internal.usecase.ui.e_2((com.yandex.passport.common.coroutine.a_2) this.dependency1.get(), (com.yandex.passport.internal.usecase.l_2) this.dependency2.get(), (com.yandex.passport.internal.usecase.s_2) this.dependency3.get(), (com.yandex.passport.data.network.q3_2) this.dependency4.get(), (com.yandex.passport.internal.network.mappers.b_2) this.dependency5.get(), (com.yandex.passport.internal.credentials.f_2) this.dependency6.get(), (com.yandex.passport.internal.report.reporters.h0_2) this.dependency7.get());
            default:
                // Any kind outside 0 to 8 lands here, so an out-of-range kind builds a
                // SchemeStateHolder rather than throwing.
                return new SchemeStateHolder((PreferredSchemeComponentProvider) this.dependency1.get(), (SchemeFeature) this.dependency2.get(), (PickedStationResolver) this.dependency3.get(), (SchemeComponentHolder) this.dependency4.get(), (BackStackController) this.dependency5.get(), (MetricsLogging) this.dependency6.get(), (MapSchemeComponent) this.dependency7.get());
        }
    }
}
