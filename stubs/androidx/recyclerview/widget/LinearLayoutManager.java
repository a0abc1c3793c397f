/* Stand-in: AndroidX LinearLayoutManager (counts the children of the RecyclerView it is attached to) */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    RecyclerView recyclerView;

    public LinearLayoutManager(Context context) {
    }

    public int getChildCount() {
        return recyclerView == null ? 0 : recyclerView.getChildCount();
    }

    public int getItemCount() {
        return getChildCount();
    }

    public int findLastVisibleItemPosition() {
        return getChildCount() - 1;
    }
}
