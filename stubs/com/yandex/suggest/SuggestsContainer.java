package com.yandex.suggest;

import java.util.ArrayList;
import java.util.List;

import u6.b_2;

/**
 * Stand-in for the suggest SDK's set of suggests of one answer (the SDK is not here); a session keeps the last one.
 * {@code a} holds the popup's rows, in their groups' order; the builder makes it group by group.
 */
public class SuggestsContainer {
    public final List<SuggestResponse$BaseSuggest> suggests = new ArrayList<>();
    public final List<b_2> a = new ArrayList<>();
    public String sourceType;

    /** An empty set from the source of the type. */
    public static SuggestsContainer a(String sourceType) {
        SuggestsContainer container = new SuggestsContainer();
        container.sourceType = sourceType;
        return container;
    }

    public boolean isEmpty() {
        return suggests.isEmpty() && a.isEmpty();
    }

    public List<SuggestResponse$BaseSuggest> getSuggests() {
        return suggests;
    }

    /** Builds a set of the source's type: b() starts a group, the group's a() ends it, a() makes the set. */
    public static class Builder {
        public final SuggestsContainer container;

        public Builder(String sourceType) {
            container = SuggestsContainer.a(sourceType);
        }

        public Group.GroupBuilder b() {
            return new Group.GroupBuilder(this);
        }

        public SuggestsContainer a() {
            return container;
        }
    }

    /** A group of rows ({@code b}). */
    public static class Group {
        public final List<b_2> b = new ArrayList<>();

        public static class GroupBuilder {
            public final Group a = new Group();
            public final Builder builder;

            public GroupBuilder(Builder builder) {
                this.builder = builder;
            }

            public Builder a() {
                builder.container.a.addAll(a.b);
                return builder;
            }
        }
    }
}
