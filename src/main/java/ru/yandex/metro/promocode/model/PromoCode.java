package ru.yandex.metro.promocode.model;

import android.graphics.Bitmap;

/**
 * A partner's promo code as the map's promo button shows it (its label and its picture) and as
 * the older promo card shows it (its texts, code, actions and pictures).
 */
public class PromoCode {

    public Label label;

    public Image image;

    public Brand brand;

    public String head;
    public String description;
    public String code;
    public String showTitle;
    public String term;
    public String termHeader;
    public String phone;
    public String phoneTitle;
    public String url;
    public String urlTitle;
    public String deepLink;
    public String deepTitle;
    /** The package of the app that opens deepLink. */
    public String deepTarget;
    public String imageUrl;
    public String logoUrl;

    /** The partner whose code it is; its name titles the card. */
    public static class Brand {
        public String name;
    }

    /** The button's text. */
    public static class Label {
        public String text;
    }

    /** The button's picture, once loaded. */
    public static class Image {
        public Bitmap bitmap;
    }
}
