// The sign-in library's own bindings that R8 merged into ServiceProvider whose classes the tree
// does not hold (kinds 4-6 and 8: authorize and user-info use cases); kinds 1-3 and 7 stand in
// ServiceProvider. 6 and 8 are second copies of the authorize use cases that the built
// PerformerSetFactory makes; 4 is a second copy of GetAllUserInfoUseCase (R8's usecase.A_2, over the
// user-info request v4_2, rotation d_2 and the user-info mapper data.mapper.a_2, which the first
// commit's CommonUtils.parseAccountInfo calls), which the built AuthScreenFactory makes. Out of the
// build (README, "Files out of the build").
package app.factory;

import javax.inject.Provider;

import android.content.Context;

final class ServiceProviderMerged {
    private ServiceProviderMerged() {
    }

    static Object signInBinding(int kind, Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4, Provider dependency5, Provider dependency6, Provider dependency7) {
        switch (kind) {
            case 5:
                return new com.yandex.passport.internal.usecase.L_2((com.yandex.passport.common.coroutine.a_2) dependency1.get(), (com.yandex.passport.data.network.C1_2) dependency2.get(), (com.yandex.passport.internal.network.d_2) dependency3.get(), (com.yandex.passport.internal.usecase.w_2) dependency4.get(), (com.yandex.passport.internal.usecase.U_2) dependency5.get(), (com.yandex.passport.common.common.a_2) dependency6.get(), (com.yandex.passport.internal.network.mappers.b_2) dependency7.get());
            case 6:
                return new com.yandex.passport.internal.usecase.authorize.c_2((com.yandex.passport.common.coroutine.a_2) dependency1.get(), (com.yandex.passport.internal.usecase.l_2) dependency2.get(), (com.yandex.passport.internal.usecase.s_2) dependency3.get(), (com.yandex.passport.data.network.token.n_2) dependency4.get(), (com.yandex.passport.internal.report.reporters.h0_2) dependency5.get(), (com.yandex.passport.internal.credentials.f_2) dependency6.get(), (com.yandex.passport.internal.network.mappers.b_2) dependency7.get());
            case 8:
                return new com.yandex.passport.internal.usecase.ui.e_2((com.yandex.passport.common.coroutine.a_2) dependency1.get(), (com.yandex.passport.internal.usecase.l_2) dependency2.get(), (com.yandex.passport.internal.usecase.s_2) dependency3.get(), (com.yandex.passport.data.network.q3_2) dependency4.get(), (com.yandex.passport.internal.network.mappers.b_2) dependency5.get(), (com.yandex.passport.internal.credentials.f_2) dependency6.get(), (com.yandex.passport.internal.report.reporters.h0_2) dependency7.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
