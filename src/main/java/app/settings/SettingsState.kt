package app.settings

import io.reactivex.Observable

/** The settings screen's state, as its [changes] (StateMapper mode 10 reads it). */
class SettingsState(val changes: Observable<Any>)
