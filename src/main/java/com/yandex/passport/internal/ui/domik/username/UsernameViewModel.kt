/*
 * A view model for the username step that keeps an UpgradePhonishUseCase and a DomikRouter on top
 * of BaseDomikViewModel.
 */
package com.yandex.passport.internal.ui.domik.username

import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.usecase.ui.UpgradePhonishUseCase

class UsernameViewModel(
    private val upgradePhonishUseCase: UpgradePhonishUseCase,
    private val domikRouter: DomikRouter
) : BaseDomikViewModel()
