package app.parcel.creators

/** A sign-in request of two key/value string pairs and a trimming rule (kind 25). */
data class StringParams(
    val firstKey: String?,
    val firstValue: String?,
    val secondKey: String?,
    val secondValue: String?,
    val onlyTrimmedNotEmpty: Boolean,
    val trimmedLength: Int,
)
