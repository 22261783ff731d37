package app.localization

/** The tag that leads a parcelled localized string: a plain value, or a map of values by language. */
enum class LocalizedStringType { VALUE, MAP }
