// Stand-in for the adapter library's child long-click listener under its shrunk name; AbsFileAdapter
// hands it on to BaseQuickAdapter.setOnItemChildLongClickListener.
package h1;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface b_2 {
    /**
     * The adapter library's long-click listener also takes the position and returns whether the
     * click was handled; this one has neither.
     */
    void a(BaseQuickAdapter<?, ?> adapter, View view);
}
