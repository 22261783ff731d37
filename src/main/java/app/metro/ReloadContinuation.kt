package app.metro

// Suspend block that runs SchemeState.reload() and returns its result.
class ReloadContinuation(
    private val owner: SchemeState,
) {
    /**
     * Returns reload()'s result untyped as Any?, suspending until it completes.
     */
    suspend fun run(): Any? = owner.reload()
}
