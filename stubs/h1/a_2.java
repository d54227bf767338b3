// Stand-in for the adapter library's child-click listener under its shrunk name; AbsFileAdapter
// hands it on to BaseQuickAdapter.setOnItemChildClickListener.
package h1;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface a_2 {
    void a(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
