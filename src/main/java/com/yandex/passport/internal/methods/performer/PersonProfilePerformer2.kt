/*
 * Loads the PersonProfile for a locally stored account. The account is found by uid, and its
 * environment picks the backend client. A request to the account bundle path, authorized with the
 * account's master token, is then parsed by ClientResponseParser. Any failure, including a missing
 * account, ends up passed through the exception mapper.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.internal.entities.PersonProfile
import com.yandex.passport.internal.helper.PersonProfileHelper
import com.yandex.passport.internal.methods.PersonProfileMethod
import com.yandex.passport.internal.network.client.ClientResponseParser
import coroutines.runBlockingCatching
import mappers.uidToCore
import com.yandex.passport.common.network.RequestBuilder

internal class PersonProfilePerformer2(
    private val personProfileHelper: PersonProfileHelper,
    private val exceptionMapper: ExceptionMapper
) : MethodPerformer<PersonProfileMethod> {
    override fun perform(method: PersonProfileMethod): Result<PersonProfile> = runBlockingCatching {
        val uid = method.uid.uidToCore()
        val includeDisplayNameVariants = method.includeDisplayNameVariants
        // The uid must belong to one of the retrieved accounts; otherwise
        // PassportAccountNotFoundException is thrown before any request is built.
        val masterAccount = personProfileHelper.accountsRetriever.retrieve().findByUid(uid)
            ?: throw PassportAccountNotFoundException(uid)
        // The client comes from the account's own environment, so the request goes to the backend
        // that issued its master token.
        val backendClient = personProfileHelper.clientChooser.getBackendClient(masterAccount.uid.environment)
        val masterTokenValue = masterAccount.masterToken.value
        val requestCreator = backendClient.requestCreator
        // The request is built on the root URL of the chosen client's request creator, so the
        // bundle path is resolved against that backend.
        val request = RequestBuilder(requestCreator.root().url as String, 10)
        request.path("/1/bundle/account/")
        request.header("Ya-Consumer-Authorization", "OAuth $masterTokenValue")
        // Display-name variants are requested only when the method asks for them, while social
        // profiles are always turned off.
        request.param("need_display_name_variants", includeDisplayNameVariants.toString())
        request.param("need_social_profiles", false.toString())
        backendClient.execute(request.build(), ClientResponseParser)
    }.recoverCatching {
        // Whatever the mapper returns is thrown, with ApiFailureException carrying the cause's
        // message as the fallback.
        throw exceptionMapper.map(it, otherError = ApiFailureException(it.message ?: ""))
    }
}
