// Stand-in for the suggest SDK's SpacingItemDecoration (the maker's outside code; not served): the list's touch and scroll listener: the last row touched
package suggestview;


import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {
    public int lastPosition = -1;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        android.view.View child = rv.findChildViewUnder(e.getX(), e.getY());
        lastPosition = child != null ? rv.getChildAdapterPosition(child) : -1;
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
