/*
 * Computes the card's minimum width once, converting 160 dp to pixels when the class initializes.
 */
package app.card;

import app.utils.CommonUtils;

public abstract class CardDimens {
    public static final int minWidth;

    static {
        minWidth = (int) CommonUtils.dpToPx(160);
    }
}
