/*
 * Event carrying the name of a performance metric to send.
 */
package com.yandex.passport.sloth

data class SendPerfMetric(val event: String) : SlothEvent
