/*
 * Declares a report call matching each URL list of AuditPixelItem (load, impression, MRC50,
 * MRC100, click), plus cancelMRC, start, stop and formatPixelTemplates, which turns a template
 * string into a string.
 */
package com.yandex.advertkit.advert.auditpixel;

public interface AuditPixelLogger
{
    public String formatPixelTemplates(String pixelTemplate);
    public void reportLoad(AuditPixelItem item);
    public void reportImpression(AuditPixelItem item);
    public void reportMRC50(AuditPixelItem item);
    public void reportMRC100(AuditPixelItem item);
    public void cancelMRC(AuditPixelItem item);
    public void reportClick(AuditPixelItem item);
    public void start();
    public void stop();

};
