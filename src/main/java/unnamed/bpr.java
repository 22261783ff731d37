package unnamed;

import android.content.ComponentName;

/**
 * The old promo library's service candidate (R8 name; com/yandex/promolib/utils/ServiceUtils sorts
 * them and takes the last as the master): the higher library version ranks higher, then the
 * earlier install (a guess).
 */
public class bpr implements Comparable<bpr> {
    public final int a;
    public final long b;
    public final ComponentName c;
    public final bpp d;

    public bpr(int version, long installTime, ComponentName component, bpp extra, Object unused) {
        this.a = version;
        this.b = installTime;
        this.c = component;
        this.d = extra;
    }

    @Override
    public int compareTo(bpr other) {
        if (a != other.a) {
            return a < other.a ? -1 : 1;
        }
        if (b != other.b) {
            return b > other.b ? -1 : 1;
        }
        return c.flattenToString().compareTo(other.c.flattenToString());
    }
}
