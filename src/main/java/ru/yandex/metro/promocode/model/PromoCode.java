package ru.yandex.metro.promocode.model;

import android.graphics.Bitmap;

/**
 * A partner's promo code as the map's promo button shows it: its label and its picture.
 */
public class PromoCode {

    public Label label;

    public Image image;

    /** The button's text. */
    public static class Label {
        public String text;
    }

    /** The button's picture, once loaded. */
    public static class Image {
        public Bitmap bitmap;
    }
}
