package app.scheme.ui

import app.metro.scheme2.SchemeEntry

// Reads the id of a scheme entry
object SchemeIdProperty {

    /**
     * Any input that is not a SchemeEntry, null included, makes the cast throw.
     */
    operator fun get(entry: Any?): Any? = (entry as SchemeEntry).id

}
