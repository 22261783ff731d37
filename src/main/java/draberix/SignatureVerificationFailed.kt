/*
 * Lifts a SignatureResult into a LogServerResult; data class equality compares the wrapped result.
 */
package draberix

import loglist.LogServerResult

internal data class SignatureVerificationFailed(val signatureResult: SignatureResult) :
    LogServerResult()
