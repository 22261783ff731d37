package app.di;

import app.scheme.stationselection.PickedStationResolver;
import app.scheme.stationselection.SchemeStateActions;
import app.di.factory.StationPickHandler;
import app.di.factory.StationResolver;
import app.navigation.StationCardOpenerImpl;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

/**
 * One Provider implementation serves many bindings. switchId picks which object get() builds, and
 * the three wrapped providers supply that object's three constructor arguments. This lets a single
 * class stand in for a separate provider class per type.
 */
public final class SwitchingProvider implements Provider {

	/**
	 * The id comes last here but decides everything. The meaning of p, p2 and p3 depends on it, so
	 * the same three providers cannot be reused with a different id unless their value types line
	 * up with that case's casts.
	 */
	public SwitchingProvider(
		Provider p,
		Provider p2,
		Provider p3,
		int i
	) {
		switchId = i;
		firstProvider = p;
		secondProvider = p2;
		thirdProvider = p3;
	}

	/**
	 * Fixed for the life of the instance, so a given SwitchingProvider always yields the same
	 * type. The program's ids are 0 and 1.
	 */
	public final int switchId;

	public final Provider firstProvider;

	public final Provider secondProvider;

	public final Provider thirdProvider;

	/**
	 * Every call runs a constructor, so each get() returns a fresh instance, and each delegate's
	 * get() is called at that moment. Any sharing of instances has to come from the delegates or
	 * from whatever wraps this provider.
	 */
	@Override
	public final Object get() {
		// The casts are unchecked at compile time. If the providers are passed in an order that
		// does not match the case, get() fails with ClassCastException, not at wiring time.
		switch (switchId) {
		case 0: //app.di.StationSelectionLinkHandler
			return
				new StationSelectionLinkHandler(
					(PickedStationResolver)firstProvider.get(),
					(StationResolver)secondProvider.get(),
					(SchemeLayout)thirdProvider.get()
				);
		case 1: //app.di.factory.StationPickHandler
			return new StationPickHandler(
				(SchemeStateActions)firstProvider.get(),
				(StationResolver)secondProvider.get(),
				(StationCardOpenerImpl)thirdProvider.get()
			);
		// Ids 2 to 28 and the others are the sign-in library's own bindings, which nothing in the
		// program builds; 5, 14, 15 and 22 are second copies of what the built process component,
		// PerformerSetFactory and the bouncer's renderer make (README).
		// 2 and 3: R8's data.network.A3_2 and R3_2, written over the base urls, the common backend query and the
		// written request extras (R8's core.p_2).
		case 2: //com.yandex.passport.data.network.ExtendedQueryRequestFactory
			return
				new com.yandex.passport.data.network.ExtendedQueryRequestFactory(
					(com.yandex.passport.data.network.core.BaseUrlProvider)firstProvider.get(),
					(com.yandex.passport.data.network.core.CommonBackendQuery)secondProvider.get(),
					(com.yandex.passport.data.network.core.RequestExtras)thirdProvider.get()
				);
		case 3: //com.yandex.passport.data.network.ExtendedQueryRequestFactory2
			return
				new com.yandex.passport.data.network.ExtendedQueryRequestFactory2(
					(com.yandex.passport.data.network.core.BaseUrlProvider)firstProvider.get(),
					(com.yandex.passport.data.network.core.CommonBackendQuery)secondProvider.get(),
					(com.yandex.passport.data.network.core.RequestExtras)thirdProvider.get()
				);
		case 4: //com.yandex.passport.internal.config.UpdateTimestampStore
			return
				new com.yandex.passport.internal.config.UpdateTimestampStore(
					(com.yandex.passport.internal.config.PrefsProvider)firstProvider.get(),
					(com.yandex.passport.common.Clock)secondProvider.get(),
					(com.yandex.passport.common.common.ApplicationDetailsProvider)thirdProvider.get()
				);
		case 6: //com.yandex.passport.internal.core.accounts.AccountsClientUpdater (R8's accounts.o_2, written)
			return
				new com.yandex.passport.internal.core.accounts.AccountsClientUpdater(
					(com.yandex.passport.internal.core.accounts.AccountsUpdater)firstProvider.get(),
					(com.yandex.passport.internal.network.client.ClientChooser)secondProvider.get(),
					(com.yandex.passport.internal.analytics.EventReporter)thirdProvider.get()
				);
		case 7: //com.yandex.passport.internal.core.tokens.ClientTokenDroppingWrapper (its written constructor takes the accounts first)
			return
				new com.yandex.passport.internal.core.tokens.ClientTokenDroppingWrapper(
					(com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider)secondProvider.get(),
					(com.yandex.passport.internal.database.DatabaseHelper)firstProvider.get(),
					(com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor)thirdProvider.get()
				);
		// 8-10: R8's flags.experiments.r_2, helper.a_2 and helper.b_2 taken as the written ExperimentsSource,
		// AccountHelper and AccountsSupportHelper (guesses: their constructors take these forms).
		case 8: //com.yandex.passport.internal.flags.experiments.ExperimentsSource
			return
				new com.yandex.passport.internal.flags.experiments.ExperimentsSource(
					(android.content.Context)firstProvider.get(),
					(com.yandex.passport.common.coroutine.CoroutineScopes)secondProvider.get(),
					(com.yandex.passport.common.coroutine.CoroutineDispatchers)thirdProvider.get()
				);
		case 9: //com.yandex.passport.internal.helper.AccountHelper
			return
				new com.yandex.passport.internal.helper.AccountHelper(
					(com.yandex.passport.internal.database.DatabaseHelper)firstProvider.get(),
					(com.yandex.passport.common.Clock)secondProvider.get(),
					(com.yandex.passport.internal.network.mappers.AccountMapper)thirdProvider.get()
				);
		case 10: //com.yandex.passport.internal.helper.AccountsSupportHelper
			return
				new com.yandex.passport.internal.helper.AccountsSupportHelper(
					(android.content.Context)firstProvider.get(),
					(com.yandex.passport.internal.network.client.ClientChooser)secondProvider.get(),
					(com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider)thirdProvider.get()
				);
		case 11: //com.yandex.passport.internal.methods.performer.CheckVpnStatusMethodPerformer
			return
				new com.yandex.passport.internal.methods.performer.CheckVpnStatusMethodPerformer(
					(android.content.Context)firstProvider.get(),
					(com.yandex.passport.internal.usecase.vpn.CheckVpnStatusUseCase)secondProvider.get(),
					(com.yandex.passport.internal.config.VpnConfig)thirdProvider.get()
				);
		case 12: //com.yandex.passport.internal.network.AccountSourceStore
			return
				new com.yandex.passport.internal.network.AccountSourceStore(
					(com.yandex.passport.internal.storage.datastore.DataStoreManager)firstProvider.get(),
					(com.yandex.passport.common.common.ApplicationDetailsProvider)secondProvider.get(),
					(com.yandex.passport.internal.report.reporters.ScreenFlagReporter)thirdProvider.get()
				);
		case 13: //com.yandex.passport.internal.push.PushVersionMigration
			// Unlike every other case, the third provider is not called with get() here. It is
			// handed to DoubleCheck.lazy, so its value is not produced when PushVersionMigration is built.
			return
				new com.yandex.passport.internal.push.PushVersionMigration(
					(com.yandex.passport.common.coroutine.CoroutineDispatchers)firstProvider.get(),
					(com.yandex.passport.internal.storage.PreferenceStorage)secondProvider.get(),
					DoubleCheck.lazy(thirdProvider)
				);
		case 16: //com.yandex.passport.internal.report.reporters.BouncerReporter
			return
				new com.yandex.passport.internal.report.reporters.BouncerReporter(
					(com.yandex.passport.internal.report.EventReporter)firstProvider.get(),
					(com.yandex.passport.internal.features.FeatureFlags)secondProvider.get(),
					(com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider)thirdProvider.get()
				);
		case 17: //com.yandex.passport.internal.report.reporters.ContextFlagReporter (R8's reporters.r_2, written)
			return
				new com.yandex.passport.internal.report.reporters.ContextFlagReporter(
					(android.content.Context)firstProvider.get(),
					(com.yandex.passport.internal.report.EventReporter)secondProvider.get(),
					(com.yandex.passport.internal.flags.FlagRepository)thirdProvider.get()
				);
		case 18: //com.yandex.passport.internal.sloth.performers.WebAuthNCommandPerformer (R8's sloth.performers.r_2, written)
			return
				new com.yandex.passport.internal.sloth.performers.WebAuthNCommandPerformer(
					(com.yandex.passport.internal.sloth.webauthn.WebAuthnClient)firstProvider.get(),
					(com.yandex.passport.internal.properties.PassportProperties2)secondProvider.get(),
					(com.yandex.passport.internal.report.reporters.WebAuthNReporter)thirdProvider.get()
				);
		// R8's sso.g_2 is the written SsoResolver (the first slot of case 20's SsoComponents); it
		// reads only the context, not the config and reporter that its R8 form also took.
		case 19: //com.yandex.passport.internal.sso.SsoResolver
			return new com.yandex.passport.internal.sso.SsoResolver((android.content.Context)firstProvider.get());
		case 20: //com.yandex.passport.internal.sso.SsoComponents
			return
				new com.yandex.passport.internal.sso.SsoComponents(
					(com.yandex.passport.internal.sso.SsoResolver)firstProvider.get(),
					(com.yandex.passport.internal.sso.announcing.SsoAnnouncer)secondProvider.get(),
					(com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper)thirdProvider.get()
				);
		// R8's sso.j_2 taken as the written SsoAccountsProvider (a guess; its analytics.P_2 is the library's analytics EventReporter).
		case 21: //com.yandex.passport.internal.sso.SsoAccountsProvider
			return
				new com.yandex.passport.internal.sso.SsoAccountsProvider(
					(android.content.Context)firstProvider.get(),
					(com.yandex.passport.internal.analytics.EventReporter)secondProvider.get(),
					(com.yandex.passport.internal.sso.SsoResolver)thirdProvider.get()
				);

		// 23-25: the bouncer's loading views; R8's s_2 is the library's start properties (PassportProperties2).
		case 23: //com.yandex.passport.internal.ui.bouncer.loading.LinearLoadingView
			return
				new com.yandex.passport.internal.ui.bouncer.loading.LinearLoadingView(
					(android.app.Activity)firstProvider.get(),
					(com.yandex.passport.internal.properties.ProgressProperties)secondProvider.get(),
					(com.yandex.passport.internal.properties.PassportProperties2)thirdProvider.get()
				);
		case 24: //com.yandex.passport.internal.ui.bouncer.loading.LoadingLayout
			return
				new com.yandex.passport.internal.ui.bouncer.loading.LoadingLayout(
					(android.app.Activity)firstProvider.get(),
					(com.yandex.passport.internal.properties.ProgressProperties)secondProvider.get(),
					(com.yandex.passport.internal.properties.PassportProperties2)thirdProvider.get()
				);
		case 25: //com.yandex.passport.internal.ui.bouncer.loading.LoadingView
			return
				new com.yandex.passport.internal.ui.bouncer.loading.LoadingView(
					(android.app.Activity)firstProvider.get(),
					(com.yandex.passport.internal.properties.ProgressProperties)secondProvider.get(),
					(com.yandex.passport.internal.properties.PassportProperties2)thirdProvider.get()
				);
		case 26: //com.yandex.passport.internal.ui.bouncer.model.middleware.AccountsInitMiddleware
			return
				new com.yandex.passport.internal.ui.bouncer.model.middleware.AccountsInitMiddleware(
					(com.yandex.passport.internal.properties.PassportProperties2)firstProvider.get(),
					(com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider)secondProvider.get(),
					(com.yandex.passport.internal.flags.FlagRepository)thirdProvider.get()
				);
		case 27: //com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountItemBinder
			return
				new com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountItemBinder(
					(android.app.Activity)firstProvider.get(),
					(com.yandex.passport.internal.ui.bouncer.BouncerWishSource)secondProvider.get(),
					(com.yandex.passport.internal.ui.bouncer.roundabout.AccountDeleteDialogProvider)thirdProvider.get()
				);
		case 28: //com.yandex.passport.internal.ui.bouncer.roundabout.items.CreateProfileItem
			return
				new com.yandex.passport.internal.ui.bouncer.roundabout.items.CreateProfileItem(
					(android.app.Activity)firstProvider.get(),
					(com.yandex.passport.internal.ui.bouncer.BouncerWishSource)secondProvider.get(),
					(com.yandex.passport.internal.report.reporters.PasswordReporter)thirdProvider.get()
				);

		default: //com.yandex.passport.internal.ui.bouncer.roundabout.items.PhonishItem
			return
				new com.yandex.passport.internal.ui.bouncer.roundabout.items.PhonishItem(
					(android.app.Activity)firstProvider.get(),
					(com.yandex.passport.internal.ui.bouncer.BouncerWishSource)secondProvider.get(),
					(com.yandex.passport.internal.ui.bouncer.roundabout.AccountDeleteDialogProvider)thirdProvider.get()
				);
		}
	}
}
