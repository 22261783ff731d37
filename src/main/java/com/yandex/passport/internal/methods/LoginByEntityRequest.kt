package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.UserCredentials

/** Written (no file holds it; `LoginPerformer` reads it): signs in with a login and password, its result the account. */
internal class LoginByEntityRequest(userCredentials: UserCredentials) : BaseMethod(MethodKind.AuthorizeByUserCredentials) {

    val credentialsArgument = HandlerArgument<UserCredentials>(CredentialsType.INSTANCE, userCredentials)

    override fun getArguments(): List<HandlerArgument<*>> = listOf(credentialsArgument)

    override fun getResultHandler(): BundleCodec = PassportAccountResultType.INSTANCE
}
