package localization

import com.squareup.moshi.JsonClass

/**
 * A text that a push carries in several languages: each language's code to its text, as the JSON
 * object of the push gives them (read by [LocalizedStringJsonAdapter]).
 */
@JsonClass(generateAdapter = true)
data class LocalizedString(val texts: Map<String, String>)
