package ru.yandex.searchlib.informers.main.homeapi;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.searchlib.deeplinking.UrlParamsDecorator;

/** The informers request's own parameters: the answer's format version (a guess: "2"). */
public class InformersUrlDecorator extends UrlParamsDecorator {
    @Override
    public Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<>(1);
        params.put("informers_version", "2");
        return params;
    }
}
