package rating

import android.content.Context

import app.appscreens.UpdateAppScreenOpener
import app.context.DurationProvider
import app.external.ExternalLinks
import app.main.PreferencesProvider
import io.reactivex.Completable
import navigation.NavigatorAction
import rateapp.NonBlockingDialogType

/**
 * A plain holder that passes the context, providers and navigator together. It is the scheme
 * screen's update opener too (SchemeViewModel, when the startup config names a minimum version):
 * an app whose version code is below that minimum gets the store dialog (the rate-app dialog, whose
 * store action reports application.get-update.store); a minimum that isn't a number asks nothing.
 */
class RatingDependencies(
    val context: Context,
    val appVersionProvider: DurationProvider,
    val masterNavigator: ExternalLinks,
    val preferenceProvider: PreferencesProvider,
) : UpdateAppScreenOpener {
    override fun openUpdateScreen(minVersion: String): Completable = Completable.fromAction {
        val min = minVersion.toLongOrNull() ?: return@fromAction
        if (appVersionProvider.getDurationMillis() < min) {
            masterNavigator.post(NavigatorAction(masterNavigator, NonBlockingDialogType.REVIEW, 28))
        }
    }
}
