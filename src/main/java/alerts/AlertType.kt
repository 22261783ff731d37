package alerts

/** An alert's type, parcelled by its constant's name; the code names none of its constants. */
enum class AlertType
