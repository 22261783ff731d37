package com.yandex.passport.internal.usecase

/**
 * Whose OAuth client revokes a master token (`RevokeMasterTokenParams`): the account's own
 * ([ByAccount]) or a client id given ([ByKnownClientId]).
 */
sealed interface ClientSpecifier
