package app.ad.screen

/** Where the ad card leads: back, the advertiser's phone and its site (or an audit pixel's page). */
interface AdScreenCallbacks {
    fun goBack()
    fun dial(phone: String)
    fun openUrl(url: String)
}
