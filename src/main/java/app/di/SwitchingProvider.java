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
		// program builds: they stand in SwitchingProviderMerged.java, out of the build.
		default:
			throw new AssertionError(switchId);
		}
	}
}
