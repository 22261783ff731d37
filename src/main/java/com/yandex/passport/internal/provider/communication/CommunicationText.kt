package com.yandex.passport.internal.provider.communication

/**
 * Written (no file holds it; `FetchCoroutine` answers one): a text the library's inter-process
 * channel carries; [text] null when there is none.
 */
data class CommunicationText(val text: String?)
