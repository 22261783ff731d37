package app.functional

import app.lifecycle.AppLifecycleEvent

/**
 * Tests on the app's events, R8-merged into one class; [kind] picks the test. Kind 5: the app came
 * to the foreground (the start screen's banner is looked for again).
 */
class IndexedFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> value == AppLifecycleEvent.ON_FOREGROUND
        else -> throw AssertionError(kind)
    }
}
