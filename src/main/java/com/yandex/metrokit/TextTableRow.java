/*
 * One row of a TextTable, made of a localized title and localized content and mirrored in a native
 * object built by init. The public constructor and the reading branch of serialize hold both
 * values in Java and create the native object from them. The private constructor only wraps an
 * existing native handle, so each synchronized getter fetches its value from native code on first
 * call and keeps it.
 */
package com.yandex.metrokit;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class TextTableRow implements Serializable
{
    static public String getNativeName()
    {
        return "yandex::metrokit::platform::TextTableRow";
    }
    private native NativeObject init(LocalizedString title, LocalizedString content);
    private NativeObject nativeObject;

    private boolean title__is_initialized = false;
    private LocalizedString title;
    private native LocalizedString getTitle__Native();
    /**
     * The first call on a handle-wrapped row asks native code and caches the result; the flag is
     * set even for a null result, so native code is not asked again.
     */
    public synchronized LocalizedString getTitle()
    {
        if (! title__is_initialized) {
            title = getTitle__Native();
            title__is_initialized = true;
        }
        return title;
    }

    private boolean content__is_initialized = false;
    private LocalizedString content;
    private native LocalizedString getContent__Native();
    public synchronized LocalizedString getContent()
    {
        if (! content__is_initialized) {
            content = getContent__Native();
            content__is_initialized = true;
        }
        return content;
    }


    public TextTableRow()
    {
    }

    /**
     * Title and content are each required; the null checks run before init, so a rejected argument
     * never reaches native code.
     */
    public TextTableRow(
        LocalizedString title,
        LocalizedString content)
    {

        if (title == null) {
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        }

        if (content == null) {
            throw new IllegalArgumentException("Required field \"content\" cannot be null");
        }

        // After init, the Java fields and flags are filled so the getters on this instance never
        // call native code.
        nativeObject = init(title, content);
        this.title = title;
        title__is_initialized = true;
        this.content = content;
        content__is_initialized = true;
    }

    private TextTableRow(NativeObject nativeObject)
    {
        this.nativeObject = nativeObject;
    }

    @Override
    public void serialize(Archive archive)
    {
        if (archive.isReader()) {
            // Title is read before content, the same order the writing branch uses.
            title = (LocalizedString)archive.add(title, false, LocalizedString.class);
            title__is_initialized = true;
            content = (LocalizedString)archive.add(content, false, LocalizedString.class);
            content__is_initialized = true;

            // Called only after both values are decoded, so the native row never receives the null
            // defaults.
            nativeObject = init(title, content);
        }
        else {
            // The getters are used so a handle-wrapped row loads its title and content from native
            // code before they are written.
            archive.add(this.getTitle(), false, LocalizedString.class);
            archive.add(this.getContent(), false, LocalizedString.class);
        }
    }


}
