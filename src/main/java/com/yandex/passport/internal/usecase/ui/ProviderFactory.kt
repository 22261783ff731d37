/*
 * Acts as a provider whose get builds one object from the values of two other providers, with
 * caseIndex choosing which type is built and how the two values are cast. Each get call reads
 * firstProvider, then secondProvider, and constructs a new instance, so nothing is cached here. A
 * mismatch between caseIndex and the providers' real types surfaces as a ClassCastException when
 * get is called, not when the factory is constructed.
 */
package com.yandex.passport.internal.usecase.ui

import dagger.internal.Provider
import com.yandex.metrokit.metrokit.startup.Controller
import experiments.ExperimentsStorage
import kf.ExperimentsStorage as LocalExperimentsStorage
import kf.LocalSource
import app.routing.overlay.EmergencyAlertProxy
import app.routing.overlay.OverlayProxies
import app.routing.overlay.UpdateBarProxy
import app.main.PreferencesProvider
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeComponentProvider
import app.scheme2.SchemeFeature
import app.scheme2.SearchPromptStore
import startup.StartupConfigParser
import app.scheme.stationselection.StationInfoLoader
import app.scheme.stationselection.StationsInfoProvider
import com.squareup.moshi.Moshi as v_2

// Creates the dependency selected by caseIndex from the two given providers.
class ProviderFactory(private val firstProvider: Provider<*>, private val secondProvider: Provider<*>, private val caseIndex: Int) : Provider<Any?> {

    override fun get(): Any? {
        // caseIndex is fixed at construction, so a given factory always builds the same type.
        return when (caseIndex) {
            // In every case, the first provider's value becomes the first constructor argument and
            // the second provider's value the second.
            6 -> {
                val componentProvider = firstProvider.get() as SchemeComponentProvider
                val preferencesProvider = secondProvider.get() as PreferencesProvider
                PreferredSchemeComponentProvider(componentProvider, preferencesProvider)
            }

            7 -> {
                val localSource = firstProvider.get() as LocalSource
                val localStorage = secondProvider.get() as LocalExperimentsStorage
                ExperimentsStorage(localSource, localStorage)
            }

            8 -> {
                val emergencyAlertProxy = firstProvider.get() as EmergencyAlertProxy
                val updateBarProxy = secondProvider.get() as UpdateBarProxy
                OverlayProxies(emergencyAlertProxy, updateBarProxy)
            }

            // Cases 9 and 10 cast the same two inputs but build different types: StationInfoLoader
            // here and StationsInfoProvider below.
            9 -> {
                val searchPromptStore = firstProvider.get() as SearchPromptStore
                val schemeFeature = secondProvider.get() as SchemeFeature
                StationInfoLoader(searchPromptStore, schemeFeature)
            }

            10 -> {
                val searchPromptStore = firstProvider.get() as SearchPromptStore
                val schemeFeature = secondProvider.get() as SchemeFeature
                StationsInfoProvider(searchPromptStore, schemeFeature)
            }

            else -> {
                // Any caseIndex outside 6 to 10, including negatives, lands here (the program makes
                // 11; kinds 0-5 stand in ProviderFactoryMerged.kt, out of the build). A wrong
                // index is then only caught by these casts.
                val json = firstProvider.get() as v_2
                val controller = secondProvider.get() as Controller
                StartupConfigParser(json, controller)
            }
        }
    }

}
