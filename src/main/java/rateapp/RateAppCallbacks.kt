package rateapp

/** Where the rate-app dialog leads: back, and the app's page in a store app or on the web. */
interface RateAppCallbacks {
    fun goBack()
    fun openApp(appScheme: String): Boolean
    fun openUrl(url: String)
}
