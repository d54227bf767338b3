// A lambda class (b_2), kind 4: a tap on a thumbnail of FileDetailsDialogFragment scrolls its pager
// to that file.
package androidx.activity.result;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixletra.whatsappweb.filedetails.FileDetailsDialogFragment;

/**
 * An item-click listener holding one FileDetailsDialogFragment; only kind 4 is valid, and a wrong
 * kind throws on the first tap rather than at construction.
 */
public final class b_2 implements OnItemClickListener {
    /**
     * Stored as Object and cast on each tap, so a target of another type fails only when clicked.
     */
    public final Object b;
    private final int kind;

    public b_2(Object target, int kind) {
        this.b = target;
        this.kind = kind;
    }

    /** Kind 4: a tap on the details overview strip pages to that file. */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped index is used unchanged as the pager position, and smoothScrollToPosition
        // animates the pager there rather than jumping.
        if (kind != 4) throw new IllegalStateException("kind " + kind);
        ((FileDetailsDialogFragment<?>) b).pagerRecycler.smoothScrollToPosition(position);
    }
}
