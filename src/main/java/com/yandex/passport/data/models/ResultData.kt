/*
 * Constructed from a badges result and a nullable string value.
 */
package com.yandex.passport.data.models

import com.yandex.passport.data.network.BadgesResult

class ResultData(result: BadgesResult, val value: String?)
