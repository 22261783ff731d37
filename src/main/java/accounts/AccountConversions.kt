package accounts

import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.internal.PassportAccount
import mapping.toModel

/**
 * The account that an authorization saved, as the host gets it (without its master token); none
 * saved is a failure (the authorizing performers read it).
 */
internal fun PassportAccount?.toPassportAccount(): PassportAccount =
    this?.toModel() ?: throw ApiFailureException("no account was saved")
