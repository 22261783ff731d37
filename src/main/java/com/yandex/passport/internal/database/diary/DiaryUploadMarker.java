/*
 * Tags diary rows that have not yet been uploaded within an inclusive issuedAt window with an
 * upload id, run as a function over an open SQLite connection. One branch updates diary_method,
 * the other diary_parameter; afterwards DiaryEntryQuery over the same window no longer counts
 * those rows, because it reads only rows whose uploadId is null. Both branches return null.
 */
package com.yandex.passport.internal.database.diary;

import kotlin.jvm.functions.Function1;

public final class DiaryUploadMarker implements Function1 {
    public final int kind;
    public final long uploadId;
    public final long fromIssuedAt;
    public final long toIssuedAt;

    /**
     * The constructor takes kind last, unlike the field order, so argument positions must be
     * matched with care.
     */
    public DiaryUploadMarker(long uploadId, long fromIssuedAt, long toIssuedAt, int kind) {
        this.kind = kind;
        this.uploadId = uploadId;
        this.fromIssuedAt = fromIssuedAt;
        this.toIssuedAt = toIssuedAt;
    }

    @Override
    public final Object invoke(Object database) {
        // Kind 0 marks method entries, any other kind marks parameter entries
        switch (this.kind) {
            case 0: {
                DiaryUploadMarker diaryUploadMarker = this;
                long uploadId = diaryUploadMarker.uploadId;
                long fromIssuedAt = diaryUploadMarker.fromIssuedAt;
                long toIssuedAt = diaryUploadMarker.toIssuedAt;
                // Rows that already carry an uploadId are left alone, so running this twice with
                // different ids keeps the first id.
                androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) database).prepare("UPDATE diary_method set uploadId = ? WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ?");
                try {
                    statement.bindLong(1, uploadId);
                    statement.bindLong(2, fromIssuedAt);
                    statement.bindLong(3, toIssuedAt);
                    // A single step runs the UPDATE; it produces no rows to read.
                    statement.step();
                    return null;
                } finally {
                    // Closed in finally even when binding or the update throws.
                    statement.close();
                }
            }
            default: {
                DiaryUploadMarker diaryUploadMarker = this;
                long uploadId = diaryUploadMarker.uploadId;
                long fromIssuedAt = diaryUploadMarker.fromIssuedAt;
                long toIssuedAt = diaryUploadMarker.toIssuedAt;
                androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) database).prepare("UPDATE diary_parameter set uploadId = ? WHERE uploadId is null AND issuedAt >= ? AND issuedAt <= ?");
                try {
                    statement.bindLong(1, uploadId);
                    statement.bindLong(2, fromIssuedAt);
                    statement.bindLong(3, toIssuedAt);
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
