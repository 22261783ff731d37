package lifecycle

import app.advert.AdvertSettings
import app.main.DarkModeUtils
import app.main.PreferencesProvider
import com.yandex.advertkit.advert.AdvertComponent
import identity.UserIdentifierProvider
import providers.DebugOptionsHandler
import ru.yandex.metro.scheme.domain.update.CurrentSchemePeriodicUpdatesUseCase

/**
 * What the application takes from its graph at start and keeps for the start-up chains (ad
 * settings, ad id, user identifier) and the scheduled scheme update.
 */
class AppDependencies {
    lateinit var debugOptionsHandler: DebugOptionsHandler
    lateinit var preferencesProvider: PreferencesProvider
    lateinit var darkModeUseCase: DarkModeUtils
    lateinit var currentSchemePeriodicUpdates: CurrentSchemePeriodicUpdatesUseCase
    lateinit var advertComponent: AdvertComponent
    lateinit var googleAdsIdFetcher: GoogleAdsIdFetcher
    lateinit var userIdentifierProvider: UserIdentifierProvider
    lateinit var adDebugManager: AdvertSettings
    lateinit var passportProvider: PassportProvider
}
