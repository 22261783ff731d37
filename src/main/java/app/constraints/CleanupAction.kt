package app.constraints

/** Kind 0: the tracking flow's close runs its [cleanup] (unregistering its network callback). */
internal class CleanupAction(private val kind: Int, private val cleanup: () -> Any?) : () -> Unit {
    override fun invoke() {
        cleanup()
    }
}
