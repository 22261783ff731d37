/*
 * Controls a migration run: start or cancel it, check its validity and manage listeners.
 */
package com.yandex.metrokit.scheme.migration;

public interface SchemeUsageMigrationSession {
    public void cancel();

    public void start();

    public boolean isValid();

    public void addListener(SchemeUsageMigrationSessionListener listener);

    public void removeListener(SchemeUsageMigrationSessionListener listener);
}
