package com.yandex.passport.api.exception

/** The API's name of [AccountNotFoundException] (the account performers throw it under this name). */
typealias PassportAccountNotFoundException = AccountNotFoundException
