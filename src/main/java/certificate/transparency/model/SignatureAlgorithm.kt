package certificate.transparency.model

/**
 * The SignatureAlgorithm of a signed certificate timestamp; no file names its values.
 */
enum class SignatureAlgorithm
