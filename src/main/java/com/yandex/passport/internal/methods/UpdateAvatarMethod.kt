package com.yandex.passport.internal.methods

import com.yandex.passport.api.PassportUid

/** An account's new avatar from an image's url; the avatar's url comes back (`PerformerSet` names its performer `updateAvatarPerformer`). */
internal class UpdateAvatarMethod(val uid: PassportUid, val imageUrl: String) : BaseMethod(MethodKind.UpdateAvatar) {

    override fun getArguments(): List<HandlerArgument<*>> =
        listOf(GetAccountByUidArgument(uid), HandlerArgument<String>(RequestParameterName.URI, imageUrl))

    override fun getResultHandler(): BundleCodec = GetAuthorizationUrlMethod.URL
}
