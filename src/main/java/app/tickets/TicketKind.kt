package app.tickets

/** The kind of ticket a card holds; [UNKNOWN] for codes that no kind lists. */
enum class TicketKind {
    UNKNOWN,
    UNITY_RIDES,
    UNITY_TIMED,
    NINETY_MINUTES,
    SOCIAL_METRO,
    SOCIAL_TAT,
}
