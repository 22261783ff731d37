package theme

/** The status bar look a screen asks for: the app's default, or contrasting with a dark overlay on top. */
enum class ThemeMode { DEFAULT, CONTRASTING }
