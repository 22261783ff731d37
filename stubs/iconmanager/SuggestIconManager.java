// Stand-in for the suggest SDK's SuggestIconManager (the maker's outside code; not served): a row's icon: the first that a suggest icon provider gives and the skip strategy keeps
package iconmanager;


import android.graphics.drawable.Drawable;

import java.util.List;

import i6.f_2;
import i6.i_2;
import u6.b_2;

public class SuggestIconManager {
    public final List<?> providers;
    public final i_2 skipStrategy;

    public SuggestIconManager(List<?> providers, i_2 skipStrategy) {
        this.providers = providers;
        this.skipStrategy = skipStrategy;
    }

    public Drawable getIcon(b_2 suggest) {
        for (Object provider : providers) {
            if (provider instanceof f_2 && (skipStrategy == null || !skipStrategy.a((f_2) provider, suggest))) {
                Drawable icon = ((f_2) provider).c(suggest);
                if (icon != null) {
                    return icon;
                }
            }
        }
        return null;
    }
}
