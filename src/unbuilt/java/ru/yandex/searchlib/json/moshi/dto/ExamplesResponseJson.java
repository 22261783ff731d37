package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.g.a.g_2;

import java.util.List;

/**
 * Examples reply. The no-argument constructors leave fields to be filled in afterwards. The others
 * are used by toJson when writing back.
 */
public class ExamplesResponseJson {

    @g_2(a = "suggestions")
    @Nullable
    public List<ExamplesResponseJson.ExampleItemJson> Examples;

    public ExamplesResponseJson() {
    }

    /**
     * Keeps the given list itself rather than a copy.
     */
    public ExamplesResponseJson(@NonNull final List<ExamplesResponseJson.ExampleItemJson> examples) {
        this.Examples = examples;
    }

    public static class ExampleItemJson {
        @g_2(a = "text")
        @Nullable
        public String Text;

        public ExampleItemJson() {
        }

        public ExampleItemJson(@NonNull final String text) {
            this.Text = text;
        }
    }

}
