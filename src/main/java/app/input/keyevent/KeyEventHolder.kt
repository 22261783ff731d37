package app.input.keyevent

import android.view.KeyEvent

/** A wrapper class for a [KeyEvent]; two holders are equal when their events are equal. */
internal class KeyEventHolder(val event: KeyEvent) {

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode both go to the event, so holders of equal events are the same set
        // or map key.
        return other is KeyEventHolder && event == other.event
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$event)"
    }
}
