// The sign-in library's own bindings that R8 merged into the activity graph's SwitchingProvider
// whose classes the tree does not hold in this form (its ids 2, 3, 5, 14, 15, 18 and 22:
// network requests, config, reporters, a web sign-in performer and the bouncer's fallback;
// the others and its default stand in SwitchingProvider). 14 is a second copy: the built process
// component (DaggerPassportProcessGlobalComponent) makes the library's report.EventReporter.
// 15 is a second copy too: diary.G_2 is MethodDiary (the first commit's ServiceProviderFactory
// hands it to DiaryReporter2 as its entity recorder), which the built PerformerSetFactory makes.
// 5 is a second copy: config.n_2 over PrefsProvider (config.b_2, as case 4's first commit form
// shows) and ApplicationDetailsProvider is ConfigStorage, which PerformerSetFactory makes.
// Out of the build (README).
package app.di;

import android.app.Activity;
import android.content.Context;
import com.yandex.passport.data.network.A3_2;
import com.yandex.passport.data.network.R3_2;
import com.yandex.passport.data.network.core.p_2;
import com.yandex.passport.data.network.core.t_2;
import com.yandex.passport.internal.analytics.P_2;
import com.yandex.passport.internal.core.accounts.o_2;
import com.yandex.passport.internal.methods.performer.b1_2;
import com.yandex.passport.internal.properties.s_2;
import com.yandex.passport.internal.push.H_2;
import com.yandex.passport.internal.report.V6_2;
import com.yandex.passport.internal.report.diary.G_2;
import com.yandex.passport.internal.report.diary.S_2;
import com.yandex.passport.internal.report.reporters.i0_2;
import com.yandex.passport.internal.report.reporters.l0_2;
import com.yandex.passport.internal.report.reporters.p0_2;
import com.yandex.passport.internal.ui.bouncer.A_2;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.model.middleware.W_2;

import dagger.internal.Provider;

final class SwitchingProviderMerged {
	private SwitchingProviderMerged() {
	}

	static Object signInBinding(int switchId, Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
		switch (switchId) {
		// Cases 2 and 3 expect the same three argument types in the same order. Only the
		// constructed type differs, so swapping their ids builds the other type without any error.
		case 2: //com.yandex.passport.data.network.A3_2
			return
				new A3_2(
					(t_2)firstProvider.get(),
					(com.yandex.passport.data.network.core.l_2)secondProvider.get(),
					(p_2)thirdProvider.get()
				);
		case 3: //com.yandex.passport.data.network.R3_2
			return
				new R3_2(
					(t_2)firstProvider.get(),
					(com.yandex.passport.data.network.core.l_2)secondProvider.get(),
					(p_2)thirdProvider.get()
				);
		case 5: //com.yandex.passport.internal.config.n_2
			return
				new com.yandex.passport.internal.config.n_2(
					(com.yandex.passport.internal.config.b_2)firstProvider.get(),
					(com.yandex.passport.common.common.a_2)secondProvider.get(),
					(l0_2)thirdProvider.get()
				);
		case 14: //com.yandex.passport.internal.report.h_2
			return
				new com.yandex.passport.internal.report.h_2(
					(V6_2)firstProvider.get(),
					(com.yandex.passport.internal.report.d_2)secondProvider.get(),
					(com.yandex.passport.internal.features.a_2)thirdProvider.get()
				);
		case 15: //com.yandex.passport.internal.report.diary.G_2
			return
				new G_2(
					(com.yandex.passport.common.coroutine.a_2)firstProvider.get(),
					(com.yandex.passport.internal.database.diary.c_2)secondProvider.get(),
					(S_2)thirdProvider.get()
				);
		case 18: //com.yandex.passport.internal.sloth.performers.r_2
			return
				new com.yandex.passport.internal.sloth.performers.r_2(
					(com.yandex.passport.internal.sloth.webauthn.e_2)firstProvider.get(),
					(s_2)secondProvider.get(),
					(p0_2)thirdProvider.get()
				);
		case 22: //com.yandex.passport.internal.ui.bouncer.fallback.d_2
			return
				new com.yandex.passport.internal.ui.bouncer.fallback.d_2(
					(BouncerActivity)firstProvider.get(),
					(A_2)secondProvider.get(),
					(com.yandex.passport.internal.report.reporters.l_2)thirdProvider.get()
				);
		default:
			throw new AssertionError(switchId);
		}
	}
}
