package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.properties.PassportProperties2

/*
 * The members its factory and its account lookup call (the older logout sheet's view model,
 * LogoutBottomSheetViewModel, reads them).
 */

/** The graph the view model's factory takes its dependencies from: the library's process component. */
internal fun CreationExtras.component(): PassportProcessGlobalComponent = PassportDi.getInstance()

/** The account's uid as the accounts' snapshot keys it. */
internal val PassportUid.uid: Uid
    get() = Uid(Environment.from(environment.id), value)

/**
 * Whether the sheet offers logging out of this app alone; the screen's properties carry no such
 * choice here, so it is offered (a guess, as `LogoutProperties` defaults it).
 */
internal val PassportProperties.showLogoutOnDevice: Boolean
    get() = true

/** Whether the host is a lite app that shows no brand option; no host property sets it here (a guess). */
internal val PassportProperties2.isLite: Boolean
    get() = false
