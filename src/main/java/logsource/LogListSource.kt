package logsource

/**
 * Where the certificate-transparency log list is read from: load hands its result to the callback
 * once; close stops a load still running.
 */
interface LogListSource {
    fun load(callback: (Any?) -> Unit)

    fun close()
}
