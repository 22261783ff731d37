package ru.yandex.searchlib.examples;

import java.util.List;

/** The example queries that the search screen offers. */
public class ExamplesData {
    private final List<String> examples;

    public ExamplesData(List<String> examples) {
        this.examples = examples;
    }

    public List<String> getExamples() {
        return examples;
    }
}
