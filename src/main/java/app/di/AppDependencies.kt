package app.di

import app.settings.SettingsRepository
import app.settings.SettingsState
import javax.inject.Provider

/** The graph's settings state and repository (StateMapper modes 10 and 11 read it). */
class AppDependencies(
    val settingsState: Provider<SettingsState>,
    val settingsRepository: Provider<SettingsRepository>,
)
