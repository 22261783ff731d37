package certificate.transparency.model

/**
 * The SignatureAlgorithm of a signed certificate timestamp; nothing in the project names its values.
 */
enum class SignatureAlgorithm
