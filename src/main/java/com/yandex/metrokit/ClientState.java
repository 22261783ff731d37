/*
 * Holds a client's language, uuid and device id, each mirrored in a native object reached through
 * JNI. The public constructor and the reading branch of serialize supply all three values on the
 * Java side, build the native object with init, and mark every field as loaded. The private
 * constructor only wraps an existing native handle and leaves every flag false, so each getter
 * fetches its field from native code on first call and caches it. The getters are synchronized so
 * that the check-then-load on each flag runs once per field.
 */
package com.yandex.metrokit;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class ClientState implements Serializable
{
    /**
     * Fully qualified name of the native counterpart type.
     */
    static public String getNativeName()
    {
        return "yandex::metrokit::platform::ClientState";
    }


    private native NativeObject init(Language language, String uuid, String deviceId);
    private NativeObject nativeObject;

    private boolean language__is_initialized = false;
    private Language language;
    private native Language getLanguage__Native();
    /**
     * On the first call for a handle-wrapped instance this asks native code and caches the answer,
     * setting the flag even if the answer is null, so the load is never retried; later calls
     * return the cached value.
     */
    public synchronized Language getLanguage()
    {
        if (! language__is_initialized) {
            language = getLanguage__Native();
            language__is_initialized = true;
        }
        return language;
    }

    private boolean uuid__is_initialized = false;
    private String uuid;
    private native String getUuid__Native();
    public synchronized String getUuid()
    {
        if (! uuid__is_initialized) {
            uuid = getUuid__Native();
            uuid__is_initialized = true;
        }
        return uuid;
    }

    private boolean deviceId__is_initialized = false;
    private String deviceId;
    private native String getDeviceId__Native();
    public synchronized String getDeviceId()
    {
        if (! deviceId__is_initialized) {
            deviceId = getDeviceId__Native();
            deviceId__is_initialized = true;
        }
        return deviceId;
    }


    public ClientState()
    {
    }

    /**
     * All three null checks run before init, so a rejected argument never reaches native code.
     */
    public ClientState(
        Language language,
        String uuid,
        String deviceId)
    {

        if (language == null) {
            throw new IllegalArgumentException("Required field \"language\" cannot be null");
        }

        if (uuid == null) {
            throw new IllegalArgumentException("Required field \"uuid\" cannot be null");
        }

        if (deviceId == null) {
            throw new IllegalArgumentException("Required field \"deviceId\" cannot be null");
        }

        // The Java copies and their flags are set right after init, so the getters never call
        // native code for an instance built here.
        nativeObject = init(language, uuid, deviceId);
        this.language = language;
        language__is_initialized = true;
        this.uuid = uuid;
        uuid__is_initialized = true;
        this.deviceId = deviceId;
        deviceId__is_initialized = true;
    }

    private ClientState(NativeObject nativeObject)
    {
        this.nativeObject = nativeObject;
    }

    @Override
    public void serialize(Archive archive)
    {
        // The reading branch fills each field from the archive and flags it as loaded, in the same
        // order the writing branch uses.
        if (archive.isReader()) {
            language = (Language)archive.add(language, false, Language.class);
            language__is_initialized = true;
            uuid = (String)archive.add(uuid, false);
            uuid__is_initialized = true;
            deviceId = (String)archive.add(deviceId, false);
            deviceId__is_initialized = true;

            // This has to follow all three reads, so that init receives the decoded values rather
            // than the null defaults.
            nativeObject = init(language, uuid, deviceId);
        }
        else {
            // The writing branch goes through the getters rather than the fields, so an instance
            // that only wraps a native handle loads its values before they are written.
            archive.add(this.getLanguage(), false, Language.class);
            archive.add(this.getUuid(), false);
            archive.add(this.getDeviceId(), false);
        }
    }


}
