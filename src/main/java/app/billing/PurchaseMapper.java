package app.billing;

import java.util.HashMap;
import java.util.List;

import store.ProductDetails;

/**
 * Indexes the details by product id, and a repeated id keeps the last entry.
 */
public final class PurchaseMapper implements v8.l_2 {
    @Override
    public final Object invoke(Object obj) {
        HashMap map = new HashMap();
        for (ProductDetails productDetails : (List<ProductDetails>) obj) {
            map.put(productDetails.productId, productDetails);
        }
        return map;
    }
}
