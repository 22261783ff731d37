package ru.yandex.searchlib.navigation;

import java.util.List;

import ru.yandex.searchlib.e.Response;

/** The navigation server's answer to a query: a url, and the apps and app groups it names. */
public class NavigationResponse implements Response {
    public final String query;
    public final String url;
    public final List<? extends SoftItem> soft;
    public final List<? extends TitlesGroup> generalSoft;

    public NavigationResponse(String query, String url, List<? extends SoftItem> soft,
                              List<? extends TitlesGroup> generalSoft) {
        this.query = query;
        this.url = url;
        this.soft = soft;
        this.generalSoft = generalSoft;
    }

    /** An application by its id and package name. */
    public static class SoftItem {
        public final String id;
        public final String name;

        public SoftItem(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class Package extends SoftItem {
        public Package(String id, String packageName) {
            super(id, packageName);
        }
    }

    /** A group of application titles. */
    public static class TitlesGroup {
        public final String group;
        public final List<String> titles;

        public TitlesGroup(String group, List<String> titles) {
            this.group = group;
            this.titles = titles;
        }
    }

    public static class GeneralTitlesGroup extends TitlesGroup {
        public GeneralTitlesGroup(String group, List<String> titles) {
            super(group, titles);
        }
    }
}
