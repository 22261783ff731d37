package ui

import app.di3.SchemeHolder
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import app.metro.scheme2.SchemeImage
import io.reactivex.Observable
import java.io.InputStream
import experiments.ExperimentInfo
import experiments.ExperimentsStorage
import experiments.ExperimentKeys as KnownExperiments

/**
 * Holds a single [target] whose type depends on the constructor used; each group of
 * members works on its own kind of target.
 *
 * The program makes it as the factory of the scheme images' Glide loader (the app's Glide module),
 * over the resources managers of the preferred scheme, and as the experiments screen's state
 * mapper, over the experiments storage. The
 * library code that R8 merged into this class (the Play services API client, an action menu's
 * toolbar, the metrics state, a view id registry, the layout SDK's elevation) stands in
 * ViewDelegateMerged.kt, out of the build.
 */
class ViewDelegate(val target: Any?) :
    ModelLoaderFactory<SchemeImage, InputStream> {

    constructor(experimentsManager: ExperimentsStorage) : this(experimentsManager as Any?)

    constructor(schemeProvider: app.scheme2.PreferredSchemeComponentProvider) :
        this(schemeProvider.schemeState.map { ResourcesManagerReference(it as SchemeHolder) })

    fun createState(): app.experiments.ExperimentsScreenState {
        val storage = target as ExperimentsStorage
        // Reads both sources separately rather than via readValue, so each value stays visible.
        val infos = KnownExperiments.ALL.map { experiment ->
            ExperimentInfo(
                experiment,
                storage.mapkitSource.preferences.getString(experiment.key, null),
                storage.localSource.preferences.getString(experiment.key, null),
            )
        }
        // E.g. mapkit null, initial "on": local "on" is reported as null, while local "off" stays
        // "off".
        val items = infos.map { info ->
            val experiment = info.experiment
            val mapkitValue = info.mapkitValue
            // A local value equal to the effective value is not reported as an override.
            val localValue = if (info.localValue == (mapkitValue ?: experiment.initialValue)) null else info.localValue
            // The current value ignores the local value and falls back to initialValue when mapkit
            // has none.
            app.experiments.ExperimentInfoViewState(experiment.key, localValue, mapkitValue ?: experiment.initialValue)
        }
        return app.experiments.ExperimentsScreenState(items)
    }

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<SchemeImage, InputStream> {
        val preferredSchemeResourcesManager = target as Observable<*>
        return Q3.c_2(preferredSchemeResourcesManager)
    }

    override fun teardown() {}
}
