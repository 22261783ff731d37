package certificate.transparency.model

/**
 * The SctVersion of a signed certificate timestamp; no file names its values.
 */
enum class SctVersion
