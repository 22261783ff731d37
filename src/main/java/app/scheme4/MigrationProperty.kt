/*
 * Gives callers a property reference whose get calls migration() on a
 * SchemeLegacyDataUsageMigration receiver; they all share the one companion instance.
 */
package app.scheme4

import app.legacy.SchemeLegacyDataUsageMigration
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The migration's completable (SchemeLegacyDataUsageMigration::migration); any other receiver
 * throws ClassCastException.
 */
class MigrationProperty : PropertyReference1Impl(
    SchemeLegacyDataUsageMigration::class.java,
    "migration",
    "migration()Lio/reactivex/Completable;",
    0,
) {
    /**
     * Nothing is cached, so each read runs migration() again.
     */
    override fun get(receiver: Any?): Any? = (receiver as SchemeLegacyDataUsageMigration).migration()

    companion object {
        // @JvmField makes instance a plain static field that Java can read without a getter.
        @JvmField
        val instance = MigrationProperty()
    }
}
