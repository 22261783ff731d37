package com.yandex.suggest;

/**
 * Answers every query with a container typed "empty". The other callbacks deliberately do nothing.
 */
public class SuggestsSourceBuildersComposer$EmptySuggestsSourceBuilder$EmptySuggestsSource implements u4.m.f.d.e {
    @Override
    public u4.m.f.d.i a(String query, int scenario) {
        return new u4.m.f.d.i(SuggestsContainer.a("empty"));
    }

    @Override
    public void a() {
    }

    @Override
    public void a(SuggestResponse$IntentSuggest intentSuggest) {
    }

    @Override
    public void b(SuggestResponse$IntentSuggest intentSuggest) {
    }

    @Override
    public String getType() {
        return "empty";
    }
}
