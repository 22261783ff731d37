/*
 * Working state that carries the local time a station will close.
 */
package app.transfer.ui

import state.ClassNames
import org.joda.time.LocalTime

class ClosingSoonState(willCloseAt: LocalTime) : ClassNames() {
    val closeTime: LocalTime = willCloseAt
}
