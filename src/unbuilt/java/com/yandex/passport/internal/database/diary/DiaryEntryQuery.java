package com.yandex.passport.internal.database.diary;

import kotlin.jvm.functions.Function1;

import com.yandex.passport.internal.report.diary.DiaryMethodStats;
import com.yandex.passport.internal.report.diary.DiaryParameterStats;

import java.util.ArrayList;

/**
 * Aggregates diary rows not yet uploaded, with issuedAt in the inclusive range [fromIssuedAt,
 * toIssuedAt], grouped by name.
 */
public final class DiaryEntryQuery implements Function1 {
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
                v2.c_2 statement = ((v2.a_2) database)
                        .q0("SELECT name, methodName, value, COUNT(*) as count FROM diary_parameter WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ? GROUP BY name");
                try {
                    statement.b(1, fromIssuedAt);
                    statement.b(2, toIssuedAt);
                    ArrayList results = new ArrayList();
                    while (statement.t()) {
                        String name = null;
                        // A nullable text column is read only when not null; otherwise the field
                        // stays null.
                        if (!statement.R(0)) {
                            name = statement.Z(0);
                        }
                        String methodName = null;
                        if (!statement.R(1)) {
                            methodName = statement.Z(1);
                        }
                        String value = null;
                        if (!statement.R(2)) {
                            value = statement.Z(2);
                        }
                        // COUNT is read as a long and cast to int, so it is exact only up to
                        // Integer.MAX_VALUE rows.
                        int count = (int) statement.G(3);
                        results.add(new DiaryParameterStats(name, methodName, value, count));
                    }
                    // A range with no matching rows returns an empty list, not null.
                    return results;
                } finally {
                    statement.close();
                }
            }
            default: {
                long fromIssuedAt = this.fromIssuedAt;
                long toIssuedAt = this.toIssuedAt;
                v2.c_2 statement = ((v2.a_2) database)
                        .q0("SELECT name, COUNT(name) as count FROM diary_method WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ? GROUP BY name");
                try {
                    statement.b(1, fromIssuedAt);
                    statement.b(2, toIssuedAt);
                    ArrayList results = new ArrayList();
                    while (statement.t()) {
                        String name = null;
                        if (!statement.R(0)) {
                            name = statement.Z(0);
                        }
                        int count = (int) statement.G(1);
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
