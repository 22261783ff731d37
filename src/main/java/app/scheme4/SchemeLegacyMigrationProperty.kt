/*
 * Gives callers a property reference that reads schemeLegacyDataUsageMigration from a SchemeHolder
 * receiver; they all share the one companion instance.
 */
package app.scheme4

import app.di3.SchemeHolder
import app.legacy.schemeLegacyDataUsageMigration
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The scheme component's legacy data migration (SchemeComponent::schemeLegacyDataUsageMigration);
 * any other receiver throws ClassCastException.
 */
class SchemeLegacyMigrationProperty : PropertyReference1Impl(
    SchemeHolder::class.java,
    "schemeLegacyDataUsageMigration",
    "getSchemeLegacyDataUsageMigration()Lapp/legacy/SchemeLegacyDataUsageMigration;",
    0,
) {
    /**
     * Each read goes back to the holder's property, so nothing is cached here.
     */
    override fun get(receiver: Any?): Any? = (receiver as SchemeHolder).schemeLegacyDataUsageMigration

    companion object {
        @JvmField
        val instance = SchemeLegacyMigrationProperty()
    }
}
