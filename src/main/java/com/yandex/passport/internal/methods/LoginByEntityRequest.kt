package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.UserCredentials

/** Signs in with a login and password, its result the account (`LoginPerformer` reads it). */
internal class LoginByEntityRequest(userCredentials: UserCredentials) : BaseMethod(MethodKind.AuthorizeByUserCredentials) {

    val credentialsArgument = HandlerArgument<UserCredentials>(CredentialsType.INSTANCE, userCredentials)

    override fun getArguments(): List<HandlerArgument<*>> = listOf(credentialsArgument)

    override fun getResultHandler(): BundleCodec = PassportAccountResultType.INSTANCE
}
