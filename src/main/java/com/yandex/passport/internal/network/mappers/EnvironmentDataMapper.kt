package com.yandex.passport.internal.network.mappers

import com.yandex.passport.common.core.Environment

/**
 * The data layer's environment of an account's or a request's environment: the requests' params
 * carry [Environment]; the public form ([com.yandex.passport.api.impl.Environment]) maps by its id.
 */
class EnvironmentDataMapper {

    fun map(environment: Environment): Environment = environment

    fun map(environment: com.yandex.passport.api.impl.Environment): Environment = Environment.from(environment.id)

    operator fun invoke(environment: Environment): Environment = map(environment)

    operator fun invoke(environment: com.yandex.passport.api.impl.Environment): Environment = map(environment)

    fun toDataEnvironment(environment: Environment): Environment = map(environment)

    fun toDataEnvironment(environment: com.yandex.passport.api.impl.Environment): Environment = map(environment)

    fun toData(environment: Environment): Environment = map(environment)

    fun Environment.toEnvironmentData(): Environment = map(this)

    fun toData(environment: com.yandex.passport.api.impl.Environment): Environment = map(environment)
}
