package certificate.transparency.model

/**
 * The SctVersion of a signed certificate timestamp; nothing in the project names its values.
 */
enum class SctVersion
