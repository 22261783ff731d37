package app.settings

import io.reactivex.Observable

/** Written (StateMapper mode 10 reads it): the settings screen's state, as its [changes]. */
class SettingsState(val changes: Observable<Any>)
