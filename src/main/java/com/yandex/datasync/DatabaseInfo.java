package com.yandex.datasync;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/**
 * This class describes the main properties of a database.
 */
public class DatabaseInfo implements Serializable {
    private long revision;
    private String databaseId;
    private long created;
    private long modified;
    private String annotation;

    /** @hide */
    public DatabaseInfo(long revision, String databaseId, long created, long modified, String annotation) {
        // databaseId and annotation are required; a null for either is rejected before any field
        // is assigned.
        if (databaseId == null) {
            throw new IllegalArgumentException("Required field \"databaseId\" cannot be null");
        }

        if (annotation == null) {
            throw new IllegalArgumentException("Required field \"annotation\" cannot be null");
        }

        // revision, created and modified are primitives and take any value, including zero.
        this.revision = revision;
        this.databaseId = databaseId;
        this.created = created;
        this.modified = modified;
        this.annotation = annotation;
    }

    /**
     * A comment for a database.
     * 
     * @return A comment.
     */
    public String getAnnotation() {
        return annotation;
    }

    /**
     * Creation time of a database.
     * 
     * @return Creation time.
     */
    public long getCreated() {
        return created;
    }

    /**
     * The identifier of a database.
     * 
     * @return A database id.
     */
    public String getDatabaseId() {
        return databaseId;
    }

    /**
     * A time of the last modification of a database.
     * 
     * @return A time of the last modification.
     */
    public long getModified() {
        return modified;
    }

    /**
     * A revision of a database.
     * 
     * @return A database revision.
     */
    public long getRevision() {
        return revision;
    }

    /** @hide */
    @Override
    public void serialize(Archive archive) {
        // One sequence serves both writing and reading, so the field order is the archive layout
        // and must not change. Each result is assigned back so that reading fills the fields.
        revision = archive.add(revision);
        databaseId = archive.add(databaseId, false);
        created = archive.add(created);
        modified = archive.add(modified);
        annotation = archive.add(annotation, false);
    }

    /** @hide */
    public DatabaseInfo() {}
}
