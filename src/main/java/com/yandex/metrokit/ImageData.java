/*
 * Pairs an image format with its raw bytes, mirrored in a native object created by init. The
 * public constructor and the reading branch of serialize hold both values in Java and build the
 * native object from them. The private constructor only wraps an existing native handle, so each
 * getter loads its own field from native code on first call and caches it under a synchronized
 * method.
 */
package com.yandex.metrokit;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class ImageData implements Serializable
{
    static public String getNativeName()
    {
        return "yandex::metrokit::platform::ImageData";
    }


    private native NativeObject init(ImageFormat format, byte[] data);
    private NativeObject nativeObject;

    private boolean format__is_initialized = false;
    private ImageFormat format;
    private native ImageFormat getFormat__Native();
    public synchronized ImageFormat getFormat()
    {
        if (! format__is_initialized) {
            format = getFormat__Native();
            format__is_initialized = true;
        }
        return format;
    }

    private boolean data__is_initialized = false;
    private byte[] data;
    private native byte[] getData__Native();
    /**
     * Returns the stored array reference, so edits a caller makes to the array show up in later
     * calls and in what serialize writes.
     */
    public synchronized byte[] getData()
    {
        if (! data__is_initialized) {
            data = getData__Native();
            data__is_initialized = true;
        }
        return data;
    }


    public ImageData()
    {
    }

    /**
     * Format and bytes are both required; an empty array is not rejected, only null.
     */
    public ImageData(
        ImageFormat format,
        byte[] data)
    {

        if (format == null) {
            throw new IllegalArgumentException("Required field \"format\" cannot be null");
        }

        if (data == null) {
            throw new IllegalArgumentException("Required field \"data\" cannot be null");
        }

        // The same array reference passed in is also kept in data after init.
        nativeObject = init(format, data);
        this.format = format;
        format__is_initialized = true;
        this.data = data;
        data__is_initialized = true;
    }

    private ImageData(NativeObject nativeObject)
    {
        this.nativeObject = nativeObject;
    }

    @Override
    public void serialize(Archive archive)
    {
        if (archive.isReader()) {
            format = (ImageFormat)archive.add(format, false, ImageFormat.class);
            format__is_initialized = true;
            // The byte array is read after the format, matching the order of the writing branch.
            data = (byte[])archive.add(data, false);
            data__is_initialized = true;

            // This runs only once both fields are decoded, so the native object never sees the
            // null defaults.
            nativeObject = init(format, data);
        }
        else {
            // Writing through the getters makes a handle-wrapped instance load format and bytes
            // from native code first.
            archive.add(this.getFormat(), false, ImageFormat.class);
            archive.add(this.getData(), false);
        }
    }


}
