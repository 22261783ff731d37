/*
 * Immutable pair of an entity id and an upload time, compared by value so it can serve as a map
 * key or a set element.
 */
package com.yandex.passport.internal.database.diary;


public final class DiaryUploadKey {
    public final long entityId;
    public final long uploadedAt;

    public DiaryUploadKey(long entityId, long uploadedAt) {
        this.entityId = entityId;
        this.uploadedAt = uploadedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DiaryUploadKey)) return false;
        DiaryUploadKey other = (DiaryUploadKey) obj;
        if (this.entityId != other.entityId) return false;
        if (!(this.uploadedAt == other.uploadedAt)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id 1 and uploadedAt 2 give 1 * 31 + 2 = 33; larger values wrap on overflow like
        // any Java int arithmetic.
        int hash = Long.hashCode(this.entityId);
        hash = hash * 31;
        int uploadedHash = Long.hashCode(this.uploadedAt);
        return hash + uploadedHash;
    }

    @Override
    public final String toString() {
        // The printed label is DiaryUploadEntity, e.g. DiaryUploadEntity(id=1, uploadedAt=2).
        StringBuilder sb = new StringBuilder("DiaryUploadEntity(id=");
        sb.append(this.entityId);
        sb.append(", uploadedAt=");
        return sb.append(this.uploadedAt).append(')').toString();
    }
}
