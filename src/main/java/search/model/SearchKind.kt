package search.model

/** Which end a station search fills: From, To, or a via station. */
enum class SearchKind {
    FROM,
    TO,
    VIA,
}
