/*
 * Describes one item by its id and five URL lists, one for each event kind that AuditPixelLogger
 * reports.
 */
package com.yandex.advertkit.advert.auditpixel;

public interface AuditPixelItem
{
    public String itemId();
    public java.util.List<String> loadUrls();
    public java.util.List<String> impressionUrls();
    public java.util.List<String> MRC50Urls();
    public java.util.List<String> MRC100Urls();
    public java.util.List<String> clickUrls();

};
