/*
 * Receives the end of a migration, either success or an error.
 */
package com.yandex.metrokit.scheme.migration;

public interface SchemeUsageMigrationSessionListener {
    public void onMigrationFinished();

    public void onMigrationError(SchemeUsageMigrationError error);
}
