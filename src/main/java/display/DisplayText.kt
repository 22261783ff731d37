package display

/** A text to show and the parts of it to highlight (a search result's title: the letters that matched). */
data class DisplayText(val text: String, val highlights: List<IntRange>)
