package com.yandex.passport.internal.core.accounts

/** The accounts' retriever, as `LogoutUserUseCase` and the merged factory name it: [SynchronizedAccountProvider]. */
typealias AccountsRetriever = SynchronizedAccountProvider
