// Stand-in for the maker's analytics SDK (not rebuilt): the settings the old app version sets.
package com.yandex.metrica;

public final class YandexMetrica {
    private static boolean collectInstalledApps = true;

    private YandexMetrica() {
    }

    public static void setCollectInstalledApps(boolean collect) {
        collectInstalledApps = collect;
    }
}
