package com.yandex.passport.internal.methods

import com.yandex.passport.api.impl.Environment
import conversion.toCoreEnvironment

/**
 * The url that opens the environment's backend signed in as the current account; the url is its
 * result (`GetAuthorizationUrlPerformer` reads it).
 */
internal class GetUserIdUrlMethod(private val apiEnvironment: Environment) : BaseMethod(MethodKind.GetUserIdUrl) {

    /** The environment, as the backend's url dispatcher takes it. */
    val environment: com.yandex.passport.common.core.Environment
        get() = apiEnvironment.toCoreEnvironment()

    override fun getArguments(): List<HandlerArgument<*>> = listOf(FlagParameter(ChooserBrandingLambda.ENVIRONMENT, apiEnvironment))

    override fun getResultHandler(): BundleCodec = GetAuthorizationUrlMethod.URL
}
