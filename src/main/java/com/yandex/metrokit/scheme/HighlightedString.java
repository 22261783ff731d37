/*
 * Text plus a list of HighlightedStringRange entries marking highlighted spans, mirrored by a
 * native object. Each of the two getters fetches its value from native code on first call and
 * caches it. serialize keeps the order text, then highlights; the list goes through
 * HashHelper.readList and writeList with the element class, and the reader builds a fresh native
 * object from both. The two-argument constructor requires both values non-null, though an empty
 * list passes.
 */
package com.yandex.metrokit.scheme;

import app.dispatch.HashHelper;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class HighlightedString implements Serializable
{
    public static String getNativeName()
    {
        return "yandex::metrokit::platform::scheme::HighlightedString";
    }

    public synchronized String getText()
    {
        if (!this.text__is_initialized)
        {
            this.text = getText__Native();
            this.text__is_initialized = true;
        }
        return this.text;
    }
    private boolean text__is_initialized = false;

    private String text;

    /**
     * Returns the same cached list reference on every call after the first.
     */
    public synchronized List<com.yandex.metrokit.scheme.HighlightedStringRange> getHighlights()
    {
        if (!this.highlights__is_initialized)
        {
            this.highlights = getHighlights__Native();
            this.highlights__is_initialized = true;
        }
        return this.highlights;
    }
    private boolean highlights__is_initialized = false;

    private List<com.yandex.metrokit.scheme.HighlightedStringRange> highlights;

    @Override
    public void serialize(Archive archive)
    {
        if(archive.isReader())
        {
            this.text = archive.<String>add(this.text, false);
            this.text__is_initialized = true;

            // readList is given the element class and the current field, and its result is cast
            // back to the element-typed list.
            this.highlights = (List<com.yandex.metrokit.scheme.HighlightedStringRange>) HashHelper.readList(com.yandex.metrokit.scheme.HighlightedStringRange.class, archive, this.highlights, false);
            this.highlights__is_initialized = true;

            this.nativeObject = init(
                this.text,
                this.highlights);
        }
        else
        {
            archive.<String>add(this.getText(), false);
            // The writer reads both values through the getters, so any not yet fetched are loaded
            // from native code before writing, in the order the reader expects.
            HashHelper.writeList(com.yandex.metrokit.scheme.HighlightedStringRange.class, archive, this.getHighlights(), false);
        }
    }

    private HighlightedString(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public HighlightedString() {
    }

    public HighlightedString(
        String text,
        List<com.yandex.metrokit.scheme.HighlightedStringRange> highlights)
    {
        if (text == null) {
            throw new IllegalArgumentException("Required field \"text\" cannot be null");
        }

        // Both checks run before init, so the native object is only created from a non-null text
        // and list.
        if (highlights == null) {
            throw new IllegalArgumentException("Required field \"highlights\" cannot be null");
        }

        this.nativeObject = init(
            text,
            highlights);

        this.text = text;
        this.text__is_initialized = true;

        this.highlights = (List<com.yandex.metrokit.scheme.HighlightedStringRange>) highlights;
        this.highlights__is_initialized = true;
    }

    private NativeObject nativeObject;

    private native NativeObject init(
        String text,
        List<com.yandex.metrokit.scheme.HighlightedStringRange> highlights);

    private native String getText__Native();

    private native List<com.yandex.metrokit.scheme.HighlightedStringRange> getHighlights__Native();
}
