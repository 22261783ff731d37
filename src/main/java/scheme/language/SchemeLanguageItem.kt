/*
 * Row model: a language, its shown name, and whether it is preferred.
 */
package scheme.language

import ru.yandex.metro.common.domain.model.Language

data class SchemeLanguageItem(val language: Language, val languageDisplayName: String, val preferred: Boolean)
