package ru.yandex.metro.push.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

import ru.yandex.metro.util.TextValue;

/**
 * A push message as its alert shows it: an optional title and description (the plain text stands
 * in for a missing description) and the actions it offers, each a title and an address.
 */
public final class PushModel implements Serializable {

    @Nullable
    private final TextValue title;
    @Nullable
    private final TextValue description;
    @Nullable
    private final String text;
    @Nullable
    private final List<PushAction> actions;

    public PushModel(@Nullable TextValue title, @Nullable TextValue description, @Nullable String text,
                     @Nullable List<PushAction> actions) {
        this.title = title;
        this.description = description;
        this.text = text;
        this.actions = actions;
    }

    @Nullable
    public TextValue getTitle() {
        return title;
    }

    @Nullable
    public TextValue getDescription() {
        return description;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @Nullable
    public List<PushAction> getActions() {
        return actions;
    }

    public static final class PushAction implements Serializable {

        @NonNull
        private final TextValue title;
        @NonNull
        private final String url;

        public PushAction(@NonNull TextValue title, @NonNull String url) {
            this.title = title;
            this.url = url;
        }

        @NonNull
        public TextValue getTitle() {
            return title;
        }

        @NonNull
        public String getUrl() {
            return url;
        }
    }
}
