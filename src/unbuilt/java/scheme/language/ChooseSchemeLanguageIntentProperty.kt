package scheme.language

import app.dispatch2.ComponentFactory

/**
 * The argument must be a SchemeLanguageScreen, otherwise the cast throws. The intent comes from
 * the adapter loader's item clicks.
 */
object ChooseSchemeLanguageIntentProperty : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        bb.u_2((p1 as SchemeLanguageScreen).itemAdapterLoader.itemClicks(), ComponentFactory(17), 4)
}
