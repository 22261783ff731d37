package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Environment

/**
 * Параметры для [CheckLocationIdUseCase]
 * @param environment - окружение для паспортного клиента
 * @param locationId - идентификатор локации
 */
internal data class EnvironmentLocationParams(
    val environment: Environment,
    val locationId: Long
) {
    /**
     * Prints both fields under the short name Params.
     */
    override fun toString(): String = "Params(environment=$environment, locationId=$locationId)"
}
