/*
 * Titled table whose rows are TextTableRow values, mirrored in a native object built by init. The
 * public constructor and the reading branch of serialize hold title and rows in Java and build the
 * native object. The private constructor only wraps an existing native handle, and each
 * synchronized getter then loads its field from native code once and caches it. Rows are read and
 * written through HashHelper's list helpers rather than a single archive add.
 */
package com.yandex.metrokit;

import app.dispatch.HashHelper;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class TextTable implements Serializable
{
    static public String getNativeName()
    {
        return "yandex::metrokit::platform::TextTable";
    }
    private native NativeObject init(LocalizedString title, List<TextTableRow> rows);
    private NativeObject nativeObject;

    private boolean title__is_initialized = false;
    private LocalizedString title;
    private native LocalizedString getTitle__Native();
    public synchronized LocalizedString getTitle()
    {
        if (! title__is_initialized) {
            title = getTitle__Native();
            title__is_initialized = true;
        }
        return title;
    }

    private boolean rows__is_initialized = false;
    private List<TextTableRow> rows;
    private native List<TextTableRow> getRows__Native();
    /**
     * Returns the stored list reference, so rows a caller adds or removes are seen by later calls
     * and by serialize's writing branch.
     */
    public synchronized List<TextTableRow> getRows()
    {
        if (! rows__is_initialized) {
            rows = getRows__Native();
            rows__is_initialized = true;
        }
        return rows;
    }


    public TextTable()
    {
    }

    /**
     * Both arguments are required; an empty row list passes, since only null is checked.
     */
    public TextTable(
        LocalizedString title,
        List<TextTableRow> rows)
    {

        if (title == null) {
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        }

        if (rows == null) {
            throw new IllegalArgumentException("Required field \"rows\" cannot be null");
        }

        // The native table is created before the Java fields and flags are set, from the same
        // title and list references.
        nativeObject = init(title, rows);
        this.title = title;
        title__is_initialized = true;
        this.rows = rows;
        rows__is_initialized = true;
    }

    private TextTable(NativeObject nativeObject)
    {
        this.nativeObject = nativeObject;
    }

    @Override
    public void serialize(Archive archive)
    {
        if (archive.isReader()) {
            title = (LocalizedString)archive.add(title, false, LocalizedString.class);
            title__is_initialized = true;
            // Rows are read after the title, the order the writing branch also uses, with
            // HashHelper given the element class and the archive.
            rows = HashHelper.readList(TextTableRow.class, archive, rows, false);
            rows__is_initialized = true;

            // Both title and rows are in place before this call, so the native table is built from
            // the read values.
            nativeObject = init(title, rows);
        }
        else {
            // Writing through the getters makes a handle-wrapped table load its title and rows
            // from native code before they are written.
            archive.add(this.getTitle(), false, LocalizedString.class);
            HashHelper.writeList(TextTableRow.class, archive, this.getRows(), false);
        }
    }


}
