package app.scheme4

import startup.StartupConfigPair
import io.reactivex.Completable

/**
 * Mode 0 opens the update screen for the minimum version of a startup config; any other mode resets the scheme.
 */
class SchemeMapper(val scheme: SchemeViewModel, private val FLAG: Int): (Any?) -> Any?
{
    override fun invoke(`in`: Any?): Any?
    {
        if (FLAG == 0)
        {
            // Mode 0 must receive a startup config; any other input throws ClassCastException.
            val config = `in` as StartupConfigPair
            val opener = scheme.updateAppScreenOpener
            // The opener and minVersion are read now, when mapping, not when the lambda runs.
            val minVersion = config.androidConfig.commonConfig.minAllowedAppVersion
            return Completable.defer({ opener.openUpdateScreen(minVersion) })
        }

        // Other modes accept only Unit; anything else throws.
        `in` as Unit

        return scheme.schemeResetter.reset()
    }
}
