/*
 * A highlighted span given as a begin position and a length, both ints, held in a native object.
 * Getters cache their first native read; serialize handles begin then length as boxed Integers
 * and, when reading, rebuilds the native object. For example begin 4, length 3 is archived as 4
 * then 3 and read back in that order.
 */
package com.yandex.metrokit.scheme;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class HighlightedStringRange implements Serializable
{
    public static String getNativeName()
    {
        return "yandex::metrokit::platform::scheme::HighlightedStringRange";
    }

    public synchronized int getBegin()
    {
        if (!this.begin__is_initialized)
        {
            this.begin = getBegin__Native();
            this.begin__is_initialized = true;
        }
        return this.begin;
    }
    private boolean begin__is_initialized = false;

    private int begin;

    /**
     * As with begin, the flag separates a cached 0 from a length never fetched, since an int field
     * starts at 0.
     */
    public synchronized int getLength()
    {
        if (!this.length__is_initialized)
        {
            this.length = getLength__Native();
            this.length__is_initialized = true;
        }
        return this.length;
    }
    private boolean length__is_initialized = false;

    private int length;

    @Override
    public void serialize(Archive archive)
    {
        if(archive.isReader())
        {
            this.begin = archive.<Integer>add(this.begin);
            this.begin__is_initialized = true;

            this.length = archive.<Integer>add(this.length);
            this.length__is_initialized = true;

            this.nativeObject = init(
                this.begin,
                this.length);
        }
        else
        {
            archive.<Integer>add(this.getBegin());
            archive.<Integer>add(this.getLength());
        }
    }

    private HighlightedStringRange(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public HighlightedStringRange() {
    }

    /**
     * No checks: negative values or values past the end of any text go straight to init, and
     * nothing here ties begin and length to a string.
     */
    public HighlightedStringRange(
        int begin,
        int length)
    {
        this.nativeObject = init(
            begin,
            length);

        this.begin = begin;
        this.begin__is_initialized = true;

        this.length = length;
        this.length__is_initialized = true;
    }

    private NativeObject nativeObject;

    private native NativeObject init(
        int begin,
        int length);

    private native int getBegin__Native();

    private native int getLength__Native();
}
