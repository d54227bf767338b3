// A lambda class (a_2), kind 9: the product details that MainActivity.onResume asks for fill the
// app's product map.
package androidx.constraintlayout.core.state;

import com.ixletra.whatsappweb.App;

import java.util.List;

import app.listener.ListLoadListener;
import store.ProductDetails;

public final class a_2 implements ListLoadListener {
    private final Object target;
    private final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onListLoaded(List<?> list, boolean hasValue) {
        // Only kind 9 is valid here; hasValue is not consulted, so a list of any size is merged
        // the same way.
        if (kind != 9) throw new IllegalStateException("kind " + kind);
        // MainActivity.onResume: the loaded product details fill the app's product map.
        for (Object item : list) {
            // Items of any other type are skipped rather than failing the whole load.
            if (item instanceof ProductDetails) {
                ProductDetails details = (ProductDetails) item;
                // Keyed by productId, so a repeat load overwrites details with the same id and
                // never removes ids absent from the new list.
                App.getBillingConfig().productDetails.put(details.productId, details);
            }
        }
    }
}
