package ru.yandex.searchlib.config;

/** The library's server config: how the bar was installed ("optout" shows the opt-out splash). */
public class SearchLibConfig {
    public final String installType;

    public SearchLibConfig(String installType) {
        this.installType = installType;
    }

    public static boolean isValidInstallType(String installType) {
        return installType.length() > 0;
    }
}
