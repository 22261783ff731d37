/*
 * Wraps an experiments result with an optional label; not a data class, so instances compare by
 * identity.
 */
package com.yandex.passport.data.models

import com.yandex.passport.data.network.ExperimentsResult

class ExperimentsData(val experimentsResult: ExperimentsResult, val label: String?)
