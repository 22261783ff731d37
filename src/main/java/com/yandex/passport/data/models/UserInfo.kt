package com.yandex.passport.data.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The backend's account info for one user, as the data layer decodes it (the user info response
 * nests it under "userInfo"): the fields `data.mapper.UserInfoMapper` reads, in its order. The
 * raw body, its ETag and when it was read are not in the body: the reader sets them.
 */
@Serializable
data class UserInfo(
    val primaryAliasType: Int = 0,
    val xTokenIssuedAt: Long = 0L,
    val uid: Long = 0L,
    @Transient val retrievalTime: Long = 0L,
    val locationId: String? = null,
    val registeredAt: String? = null,
    @Transient val body: String? = null,
    @Transient val eTag: String? = null,
    val displayName: String = "",
    val normalizedDisplayLogin: String? = null,
    val avatarUrl: String? = null,
    val nativeDefaultEmail: String? = null,
    val socialProviderCode: String? = null,
    val yandexoidLogin: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val birthday: String? = null,
    val publicId: String? = null,
    val machineReadableLogin: String? = null,
    val familyId: String? = null,
    val publicName: String? = null,
    val displayLogin: String? = null,
    val tags: List<String> = emptyList(),
    val extraData: String? = null,
    val isAvatarEmpty: Boolean = false,
    val hasPassword: Boolean = false,
    val isBetaTester: Boolean = false,
    val hasPlus: Boolean = false,
    val hasMusicSubscription: Boolean = false,
    val isChild: Boolean = false,
    val is2faEnabled: Boolean = false,
    val isSms2faEnabled: Boolean = false,
    val isRfc2faEnabled: Boolean = false,
    val isPictureLoginForbidden: Boolean = false,
    val hasProCard: Boolean = false,
    val hasFamily: Boolean = false,
    val isDriveUser: Boolean = false,
    val isTaxiCompanyBound: Boolean = false,
    val isComplete: Boolean = false,
    val isCompletionRecommended: Boolean = false,
    val hasPhone: Boolean = false,
    val isEmailConfirmed: Boolean = false,
    val isSecure: Boolean = false,
    /** How the account signed up, where it came from, and the kind of its shown e-mail (12: a mail account's social one). */
    val mode: String? = null,
    val origin: String? = null,
    val displayEmailType: Int = 0,
) {
    /** The flag a saved account's report carries (`SaveAccountUseCase`): the account is complete. */
    val passportFlag: Boolean
        get() = isComplete

    /**
     * The account's id as the linkage check sends it (`CheckLinkageMethodPerformer`): its public id,
     * else its uid (which of the answer's fields the backend means is a guess).
     */
    /** The login the account shows, as the available accounts' list reads it: [displayLogin]. */
    val login: String?
        get() = displayLogin

    fun getPsuid(): String = publicId ?: uid.toString()
}
