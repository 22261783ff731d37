package com.yandex.passport.sloth.ui

import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.yandex.passport.internal.core.accounts.CallDispatcher

// What the page store's factory ([SlothViewModelFactory]) and its executor
// (`webcard/WebcardSupplier` kind 7, R8's `SlothComponentArgs`) read from the accounts component,
// R8-merged into CallDispatcher: its slots hold the screen's UI, its controller, its sloth
// dependencies and the store's first action.

/** The library's store factory, as its other screens' components give it. */
internal val CallDispatcher.slothSideEffectHandler: StoreFactory
    get() = DefaultStoreFactory()

/** The action the page store starts with. */
internal val CallDispatcher.slothFeatureLogic: Any
    get() = quaternary!!

internal val CallDispatcher.slothUi: Any?
    get() = primary

internal val CallDispatcher.slothUiController: Any?
    get() = secondary

internal val CallDispatcher.slothDependencies: Any?
    get() = tertiary
