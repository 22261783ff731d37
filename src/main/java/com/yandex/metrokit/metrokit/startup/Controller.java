/*
 * Startup-config contract: callers register listeners that receive a Config on each
 * onConfigUpdate, fetch the current config, check validity and request an update.
 */
package com.yandex.metrokit.metrokit.startup;

public interface Controller
{
    void addListener(com.yandex.metrokit.metrokit.startup.Controller.Listener value);
    com.yandex.metrokit.metrokit.startup.Config getConfig();
    boolean isValid();
    void removeListener(com.yandex.metrokit.metrokit.startup.Controller.Listener value);
    void updateConfig();
    public interface Listener
    {
        void onConfigUpdate(com.yandex.metrokit.metrokit.startup.Config config);
    }
}
