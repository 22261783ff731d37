/*
 * Moshi data holder for the examples response: a "suggestions" array of objects, each carrying one
 * "text" string. The no-argument constructors serve reflective parsing, while the argument
 * constructors let ExamplesResponseJsonAdapter build instances when writing JSON.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

import java.util.List;

public class ExamplesResponseJson {

    @Json(name = "suggestions")
    @Nullable
    public List<ExamplesResponseJson.ExampleItemJson> Examples;

    public ExamplesResponseJson() {
    }

    public ExamplesResponseJson(@NonNull final List<ExamplesResponseJson.ExampleItemJson> examples) {
        this.Examples = examples;
    }

    public static class ExampleItemJson {
        @Json(name = "text")
        @Nullable
        public String Text;

        public ExampleItemJson() {
        }

        public ExampleItemJson(@NonNull final String text) {
            this.Text = text;
        }
    }

}
