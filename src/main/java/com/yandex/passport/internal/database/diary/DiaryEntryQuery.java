/*
 * Counts diary entries that have not yet been uploaded within an inclusive issuedAt window, run as
 * a function over an open SQLite connection. One branch groups diary_parameter rows by name into
 * DiaryParameterStats, the other groups diary_method rows by name into DiaryMethodStats; both
 * return a new list, empty when nothing matches. Rows already tagged with an uploadId are skipped,
 * which is how rows marked by DiaryUploadMarker drop out of later counts.
 */
package com.yandex.passport.internal.database.diary;

import kotlin.jvm.functions.Function1;

import com.yandex.passport.internal.report.diary.DiaryMethodStats;
import com.yandex.passport.internal.report.diary.DiaryParameterStats;

import java.util.ArrayList;

public final class DiaryEntryQuery implements Function1 {
    /**
     * This numbering is the reverse of DiaryUploadMarker, where 0 selects methods.
     */
    public final int kind;
    public final long fromIssuedAt;
    public final long toIssuedAt;

    public DiaryEntryQuery(int kind, long fromIssuedAt, long toIssuedAt) {
        this.kind = kind;
        this.fromIssuedAt = fromIssuedAt;
        this.toIssuedAt = toIssuedAt;
    }

    @Override
    public final Object invoke(Object database) {
        // Kind 0 counts parameter entries, any other kind counts method entries
        switch (this.kind) {
            case 0: {
                long fromIssuedAt = this.fromIssuedAt;
                long toIssuedAt = this.toIssuedAt;
                // methodName and value are not grouped, so SQLite fills them from one row of each
                // name group.
                androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) database)
                        .prepare("SELECT name, methodName, value, COUNT(*) as count FROM diary_parameter WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ? GROUP BY name");
                try {
                    // Parameters are 1-based and both bounds are inclusive: with 100 and 200, rows
                    // issued at 100, 150 and 200 are counted but 201 is not.
                    statement.bindLong(1, fromIssuedAt);
                    statement.bindLong(2, toIssuedAt);
                    ArrayList results = new ArrayList();
                    while (statement.step()) {
                        String name = null;
                        // Each nullable text column stays null for SQL NULL instead of being read.
                        if (!statement.isNull(0)) {
                            name = statement.getText(0);
                        }
                        String methodName = null;
                        if (!statement.isNull(1)) {
                            methodName = statement.getText(1);
                        }
                        String value = null;
                        if (!statement.isNull(2)) {
                            value = statement.getText(2);
                        }
                        // COUNT is read as a long and narrowed to int.
                        int count = (int) statement.getLong(3);
                        results.add(new DiaryParameterStats(name, methodName, value, count));
                    }
                    return results;
                } finally {
                    // Closed in finally so the statement is released even when a step or read
                    // throws.
                    statement.close();
                }
            }
            default: {
                long fromIssuedAt = this.fromIssuedAt;
                long toIssuedAt = this.toIssuedAt;
                androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) database)
                        .prepare("SELECT name, COUNT(name) as count FROM diary_method WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ? GROUP BY name");
                try {
                    statement.bindLong(1, fromIssuedAt);
                    statement.bindLong(2, toIssuedAt);
                    ArrayList results = new ArrayList();
                    while (statement.step()) {
                        String name = null;
                        if (!statement.isNull(0)) {
                            name = statement.getText(0);
                        }
                        // COUNT(name) skips NULL names, so a group of NULL-name rows reports a
                        // count of 0.
                        int count = (int) statement.getLong(1);
                        results.add(new DiaryMethodStats(name, count));
                    }
                    return results;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
