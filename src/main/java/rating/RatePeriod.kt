package rating

/**
 * How long the rate prompt rests after it was last passed (stored by name in the rate-app
 * settings): two weeks or three months.
 */
enum class RatePeriod {
    EVERY_2_WEEKS,
    EVERY_3_MONTHS,
}
