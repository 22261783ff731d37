package metroerrors

/** A scheme manager's request that failed on this device: [kind] 1 in the file system, 0 in the client. */
class LocalFailure(message: String, val kind: Int) : Exception(message)
