package app.metro

/**
 * The older scheme store's scheme state: [reload] loads it again through [loader] and gives what
 * the loader gives (ReloadContinuation suspends on it).
 */
class SchemeState(private val loader: suspend () -> Any?) {
    suspend fun reload(): Any? = loader()
}
