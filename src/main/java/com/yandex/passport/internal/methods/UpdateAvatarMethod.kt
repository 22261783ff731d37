package com.yandex.passport.internal.methods

import com.yandex.passport.api.PassportUid

/** Written (no file holds it; `PerformerSet` names its performer `updateAvatarPerformer`): an account's new avatar from an image's url; the avatar's url comes back. */
internal class UpdateAvatarMethod(val uid: PassportUid, val imageUrl: String) : BaseMethod(MethodKind.UpdateAvatar) {

    override fun getArguments(): List<HandlerArgument<*>> =
        listOf(GetAccountByUidArgument(uid), HandlerArgument<String>(RequestParameterName.URI, imageUrl))

    override fun getResultHandler(): BundleCodec = GetAuthorizationUrlMethod.URL
}
