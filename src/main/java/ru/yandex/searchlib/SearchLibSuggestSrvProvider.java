package ru.yandex.searchlib;

/** The suggest server's client settings that the popup's suggest SDK is set up with: the client's name. */
public class SearchLibSuggestSrvProvider {
    public final String sdkName;

    public SearchLibSuggestSrvProvider(String sdkName) {
        this.sdkName = sdkName;
    }
}
