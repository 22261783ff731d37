package unnamed;

/** The old promo library's service candidate's extra part (R8 name; com/yandex/promolib/utils/ServiceUtils makes it with no value). */
public class bpp {
    public bpp(Object unused) {
    }
}
