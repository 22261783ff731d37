package unnamed;

import android.util.Pair;

import com.yandex.promolib.campaign.Campaign;

import java.util.Comparator;

/**
 * Stand-in for the maker's old promo library's candidate order (an R8 name; not in the tree):
 * the campaign shown least often first (a guess).
 */
public final class CandidateComparator implements Comparator<Object> {
    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((Campaign) ((Pair<?, ?>) a).first).getExposures(), ((Campaign) ((Pair<?, ?>) b).first).getExposures());
    }
}
