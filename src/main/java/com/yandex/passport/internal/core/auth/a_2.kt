package com.yandex.passport.internal.core.auth

import android.content.Context
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.usecase.I0_2

/**
 * R8's `core.auth.a_2`, which `app.routing.ServiceProviderFactory` 6 makes (nothing builds that
 * selector): the constructor it calls, no members.
 */
internal class a_2(
    context: Context,
    useCase: I0_2,
    databaseHelper: DatabaseHelper,
    announcing: com.yandex.passport.internal.core.announcing.b_2,
    account: com.yandex.passport.internal.account.b_2,
)
