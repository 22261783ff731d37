// Stand-in for the suggest SDK's view pool (the maker's outside code; R8 left it as
// pools.ViewPool): keeps up to its size of released views for reuse; null when it is empty.
package pools;

import android.view.View;

import java.util.ArrayDeque;

public class ViewPool {
    public final int size;
    public final ArrayDeque<View> views = new ArrayDeque<>();

    public ViewPool(int size) {
        this.size = size;
    }

    public View acquire() {
        return views.poll();
    }

    public void release(View view) {
        if (views.size() < size) {
            views.push(view);
        }
    }
}
