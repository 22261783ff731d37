package rateapp

/**
 * Which rate-app dialog shows: the store review (the rate prompt's). The recommendation score (NPS)
 * survey, which nothing in the program opens, stands in rateapp/RateAppDialogUncreated.kt, out of
 * the build.
 */
enum class NonBlockingDialogType {
    REVIEW,
}
