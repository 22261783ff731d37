/*
 * Wraps a log's key ID bytes, with equality, hashing and printing done on the array's contents, so
 * two equal byte sequences give equal IDs.
 */
package certificate.transparency.model

/**
 * Identifier of a certificate transparency log.
 */
class LogId(val keyId: ByteArray) {
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (javaClass != o?.javaClass) return false

    val logId = o as LogId
    return keyId.contentEquals(logId.keyId)
  }

  override fun hashCode(): Int {
    return keyId.contentHashCode()
  }

  override fun toString(): String {
    return "LogId(" + "keyId=" + keyId.contentToString() + ')'
  }
}
