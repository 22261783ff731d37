/*
 * Working state that carries the local time a station will open.
 */
package app.transfer.ui

import state.ClassNames
import org.joda.time.LocalTime

class OpeningSoonState(willOpenAt: LocalTime) : ClassNames() {
    val openTime: LocalTime = willOpenAt
}
