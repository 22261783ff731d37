/*
 * Update details holding one int download size in a native object; the getter caches the first
 * native read, and serialize archives the int as a boxed Integer, rebuilding the native object
 * when reading.
 */
package com.yandex.metrokit.scheme;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class UpdateInfo implements Serializable
{
    public static String getNativeName()
    {
        return "yandex::metrokit::platform::scheme::UpdateInfo";
    }

    /**
     * The flag distinguishes a cached size of 0 from one never fetched, since an int field starts
     * at 0.
     */
    public synchronized int getDownloadSize()
    {
        if (!this.downloadSize__is_initialized)
        {
            this.downloadSize = getDownloadSize__Native();
            this.downloadSize__is_initialized = true;
        }
        return this.downloadSize;
    }
    private boolean downloadSize__is_initialized = false;

    private int downloadSize;

    @Override
    public void serialize(Archive archive)
    {
        if(archive.isReader())
        {
            this.downloadSize = archive.<Integer>add(this.downloadSize);
            this.downloadSize__is_initialized = true;

            this.nativeObject = init(
                this.downloadSize);
        }
        else
        {
            archive.<Integer>add(this.getDownloadSize());
        }
    }

    private UpdateInfo(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public UpdateInfo() {
    }

    /**
     * Any int is accepted, including zero or negative, and passed to init unchanged before the
     * cache is set.
     */
    public UpdateInfo(
        int downloadSize)
    {
        this.nativeObject = init(
            downloadSize);

        this.downloadSize = downloadSize;
        this.downloadSize__is_initialized = true;
    }

    private NativeObject nativeObject;

    private native NativeObject init(
        int downloadSize);

    private native int getDownloadSize__Native();
}
