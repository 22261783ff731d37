/*
 * Static native lookups that turn a LocalizedString into text in one of three ways: its default
 * value, the value for a given language, or a language lookup with fallback.
 */
package com.yandex.metrokit;

public class L10nManager
{

    public native static String getDefaultValue(LocalizedString localizedString);

    public native static String getString(LocalizedString localizedString, Language language);

    public native static String getStringWithFallback(LocalizedString localizedString, Language language);

}
