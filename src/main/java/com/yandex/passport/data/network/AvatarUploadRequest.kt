package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment

/** A new avatar for the account [uid] ([UpdateAvatarRequest]): the image prepared as a JPEG. */
class AvatarUploadRequest(
    val environment: Environment,
    val uid: Long,
    val masterToken: String?,
    val image: ByteArray,
) {
    override fun toString(): String = "Params(environment=$environment, uid=$uid, image=${image.size} bytes)"
}
