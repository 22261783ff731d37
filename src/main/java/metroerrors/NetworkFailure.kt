package metroerrors

/** A scheme manager's request that failed on the network. */
class NetworkFailure(message: String) : Exception(message)
