package app.tasks

/**
 * Where the promo details card leads: back, the promo's phone, its site, its app (false when no
 * app takes the link) and sharing its text.
 */
interface TaskCallbacks {
    fun goBack()
    fun dial(phone: String)
    fun openUrl(url: String)
    fun openApp(appScheme: String): Boolean
    fun share(title: String, text: String)
}
