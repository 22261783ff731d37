package com.yandex.passport.internal.ui.bouncer.chooser

import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.yandex.passport.api.Branding
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.common.ui.progress.ProgressProperties
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.usecase.ui.PrimaryAccountUseCase

/**
 * The builder of the master chooser's graph that `MasterChooserView` holds (`ChooserViewContent` sets the
 * [ChooseMaster][com.yandex.passport.internal.ui.bouncer.model.ChooseMaster] state's masters and phone-number
 * option, then builds): a [ChooserComponent] whose view model lists those masters (`ChooserExecutor`), in the
 * bouncer's brand, progress and language.
 */
internal class MasterChooserComponent(
    private val storeFactory: StoreFactory,
    private val primaryAccountUseCase: PrimaryAccountUseCase,
    private val branding: Branding,
    private val progressProperties: ProgressProperties,
    private val uiLanguageProvider: UiLanguageProvider,
    private val whiteLabel: Boolean,
) {
    private var masters: List<MasterAccount> = emptyList()

    private var createMasterEnterPhoneNumberOption = false

    private var onWish: (ChooserMarker) -> Unit = {}

    fun setMasters(masters: List<*>): MasterChooserComponent = apply {
        this.masters = masters.filterIsInstance<MasterAccount>()
    }

    fun setCreateMasterEnterPhoneNumberOption(option: Boolean): MasterChooserComponent = apply {
        createMasterEnterPhoneNumberOption = option
    }

    /** Where the view model's picks go (`ChooserViewModel.onWish`): the bouncer's wish, as the built chooser's. */
    fun setOnWish(onWish: (ChooserMarker) -> Unit): MasterChooserComponent = apply {
        this.onWish = onWish
    }

    fun build(): ChooserComponent {
        val factory = ChooserViewModelFactory(ChooserStoreFactory(storeFactory, primaryAccountUseCase, masters, whiteLabel), onWish)
        val owner = this
        return object : ChooserComponent {
            override fun getBranding(): Branding = owner.branding

            override fun getProgressProperties(): ProgressProperties = owner.progressProperties

            override fun getUiLanguageProvider(): UiLanguageProvider = owner.uiLanguageProvider

            override fun getViewModelFactory(): ChooserViewModelFactory = factory

            override fun isWhiteLabel(): Boolean = owner.whiteLabel
        }
    }
}
