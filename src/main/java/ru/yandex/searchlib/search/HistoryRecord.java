package ru.yandex.searchlib.search;

import java.util.Date;

/** A row of the older search's history: the row's class, its JSON and when it was chosen. */
public class HistoryRecord {
    public final String className;
    public final String json;
    public final Date date;

    public HistoryRecord(String className, String json, Date date) {
        this.className = className;
        this.json = json;
        this.date = date;
    }

    public String getClassName() {
        return className;
    }

    public String getJson() {
        return json;
    }
}
