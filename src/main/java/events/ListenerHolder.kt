package events

/**
 * The listeners of a field's text, each called with the text after every change (untyped, as the
 * watcher reads them). R8's name; the sign-in screens' `ui/util/TextWatcherAdapter` kind 2 names
 * it.
 */
class ListenerHolder {
    @JvmField
    val listeners: ArrayList<*> = ArrayList<(CharSequence) -> Unit>()
}
