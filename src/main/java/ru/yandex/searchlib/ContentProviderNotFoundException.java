package ru.yandex.searchlib;

/** No content provider answers the uri that another app's preferences are read from. */
public class ContentProviderNotFoundException extends Exception {
    public ContentProviderNotFoundException(String message) {
        super(message);
    }
}
