package app.legacy

import app.di3.SchemeHolder
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationData
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationError
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationSessionListener
import com.yandex.metrokit.scheme_manager.Scheme
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Moves a scheme's usage data left by the older app version (its last route, favourite and most
 * used stations) into the scheme, through the scheme's migration session; completes when the
 * session finishes, fails on its error. [legacyData] is that data, empty when there is none.
 */
class SchemeLegacyDataUsageMigration(
    private val scheme: Scheme,
    private val legacyData: Maybe<SchemeUsageMigrationData>,
) {
    fun migration(): Completable = legacyData.flatMapCompletable { data ->
        Completable.create { emitter ->
            val session = scheme.makeMigration(data)
            val listener = object : SchemeUsageMigrationSessionListener {
                override fun onMigrationFinished() = emitter.onComplete()
                override fun onMigrationError(error: SchemeUsageMigrationError) =
                    emitter.onError(IllegalStateException(error.message))
            }
            session.addListener(listener)
            emitter.setCancellable { session.removeListener(listener) }
            session.start()
        }
    }
}

/**
 * The scheme component's legacy data migration. The older version's database, which held that
 * data, is not in this tree (nothing names it), so no data comes and the migration completes.
 */
val SchemeHolder.schemeLegacyDataUsageMigration: SchemeLegacyDataUsageMigration
    get() = SchemeLegacyDataUsageMigration(scheme.scheme, Maybe.empty())
