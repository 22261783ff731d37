/*
 * Wraps a native startup config holding one required string body, reading the body from the native
 * side only when first asked and converting it to and from an Archive. The getter caches that
 * first native read behind a flag, and serialize in reader mode rebuilds the native object from
 * the archived body.
 */
package com.yandex.metrokit.metrokit.startup;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Config implements Serializable
{
    public static String getNativeName()
    {
        return "yandex::metrokit::platform::metrokit::startup::Config";
    }

    /**
     * Synchronized so two threads can't both call the native getter; the separate flag, not a null
     * check, marks the cache as filled.
     */
    public synchronized String getBody()
    {
        if (!this.body__is_initialized)
        {
            this.body = getBody__Native();
            this.body__is_initialized = true;
        }
        return this.body;
    }
    private boolean body__is_initialized = false;

    private String body;

    @Override
    public void serialize(Archive archive)
    {
        if(archive.isReader())
        {
            this.body = archive.<String>add(this.body, false);
            this.body__is_initialized = true;
            this.nativeObject = init(this.body);
        }
        else
        {
            archive.<String>add(this.getBody(), false);
        }
    }

    private Config(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public Config() {
    }

    public Config(
        String body)
    {
        if (body == null) {
            throw new IllegalArgumentException("Required field \"body\" cannot be null");
        }

        this.nativeObject = init(
            body);

        this.body = body;
        this.body__is_initialized = true;
    }

    private NativeObject nativeObject;

    private native NativeObject init(
        String body);

    private native String getBody__Native();
}
