package app.di

import app.settings.SettingsRepository
import app.settings.SettingsState
import javax.inject.Provider

/** Written (StateMapper modes 10 and 11 read it): the graph's settings state and repository. */
class AppDependencies(
    val settingsState: Provider<SettingsState>,
    val settingsRepository: Provider<SettingsRepository>,
)
