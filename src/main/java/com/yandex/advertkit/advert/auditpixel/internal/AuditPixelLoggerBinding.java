/*
 * Implements AuditPixelLogger entirely with native methods, so no Java logic runs between a call
 * and the native side. An instance only holds the NativeObject it was built with. Callers normally
 * reach it through AdvertComponent.createAuditPixelLogger, whose declared return type is
 * AuditPixelLogger.
 */
package com.yandex.advertkit.advert.auditpixel.internal;

import com.yandex.advertkit.advert.auditpixel.AuditPixelItem;
import com.yandex.advertkit.advert.auditpixel.AuditPixelLogger;
import com.yandex.runtime.NativeObject;

public class AuditPixelLoggerBinding implements AuditPixelLogger
{
    /**
     * Set once in the constructor and final, so the binding stays tied to a single native object
     * for its whole life.
     */
    private final NativeObject nativeObject;

    public AuditPixelLoggerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Every member below is native, so its argument checks, threading and null handling are
     * decided outside this class.
     */
    public native String formatPixelTemplates(String pixelTemplate);
    public native void reportLoad(AuditPixelItem item);
    public native void reportImpression(AuditPixelItem item);
    public native void reportMRC50(AuditPixelItem item);
    public native void reportMRC100(AuditPixelItem item);
    public native void cancelMRC(AuditPixelItem item);
    public native void reportClick(AuditPixelItem item);
    public native void start();
    public native void stop();
}
