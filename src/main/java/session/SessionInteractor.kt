package session

import lifecycle.GlobalLifecycle

/**
 * The app's usage-session metrics: the start times each launcher session from its lifecycle
 * events ([lifecycle]), and reports its length when the session stops.
 */
class SessionInteractor(val lifecycle: GlobalLifecycle)
