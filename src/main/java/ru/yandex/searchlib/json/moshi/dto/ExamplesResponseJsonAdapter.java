/*
 * Converts between the wire form ExamplesResponseJson and ExamplesData, flattening the example
 * objects into plain strings on read and wrapping each string back into an item on write. Null
 * input maps to null output in both directions.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.examples.ExamplesData;

public class ExamplesResponseJsonAdapter {

    @FromJson
    @Nullable
    public ExamplesData fromJson(@Nullable final ExamplesResponseJson responseJson) {
        final ExamplesData data;
        // A missing "suggestions" array yields null, which is distinct from the empty ExamplesData
        // produced for an empty array.
        if (responseJson == null || responseJson.Examples == null) {
            data = null;
        } else if (responseJson.Examples.isEmpty()) {
            data = new ExamplesData(Collections.emptyList());
        } else {
            final List<String> examples = new ArrayList<>(responseJson.Examples.size());
            for (ExamplesResponseJson.ExampleItemJson example : responseJson.Examples) {
                // Null or empty texts are dropped, so [{"text":"a"},{"text":""}] gives ["a"]; the
                // result can therefore be empty even when the array was not.
                if (example.Text != null && example.Text.length() > 0) {
                    examples.add(example.Text);
                }
            }
            data = new ExamplesData(examples);
        }
        return data;
    }

    @ToJson
    @Nullable
    public ExamplesResponseJson toJson(@Nullable final ExamplesData response) {
        final ExamplesResponseJson json;
        if (response == null) {
            json = null;
        } else {
            // Writing does not filter: every string, in order, becomes its own item object.
            final List<ExamplesResponseJson.ExampleItemJson> exampleItems = new ArrayList<>(response.getExamples().size());
            for (String exampleString : response.getExamples()) {
                exampleItems.add(new ExamplesResponseJson.ExampleItemJson(exampleString));
            }
            json = new ExamplesResponseJson(exampleItems);
        }
        return json;
    }

}
