package app.settings

/**
 * The settings screen's view, as its intent references (GoToAboutIntentRef, ClearHistoryRef, ...)
 * name it; PreferencesRootViewHolder is the one implementation they read.
 */
interface PreferencesRootView : PanelApi
