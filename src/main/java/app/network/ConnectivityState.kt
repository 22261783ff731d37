package app.network

/**
 * The network state that NetworkMonitor emits after each connectivity broadcast: an active
 * network that is connected or connecting, none (the broadcast's noConnectivity extra), or
 * unknown.
 */
enum class ConnectivityState {
    CONNECTED_OR_CONNECTING,
    DISCONNECTED,
    UNDEFINED,
}
