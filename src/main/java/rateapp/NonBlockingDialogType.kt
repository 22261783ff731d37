package rateapp

/**
 * Which rate-app dialog shows: the store review (the rate prompt's) or the recommendation score
 * (NPS) survey.
 */
enum class NonBlockingDialogType {
    REVIEW,
    NPS,
}
