/*
 * Converts a Play Billing ProductDetails into the app's store ProductDetails, returning null for
 * unsupported products. Subscription products get one OfferInfo per pricing phase, grouped under
 * each offer's token; one-time products get a single OfferInfo keyed by the product id. Type, id
 * and text fields are copied only after the offers map is built.
 */
package app.billing

import app.model.OfferInfo
import store.ProductDetails as ProductInfo
import app.util2.MiscUtils
import com.android.billingclient.api.ProductDetails

class ProductDetailsMapper : Function1<ProductDetails, ProductInfo?> {
    override fun invoke(productDetails: ProductDetails): ProductInfo? {
        val pd = ProductInfo()
        val type = productDetails.productType
        val productId = productDetails.productId
        val offers =
            if ("subs" == type) productDetails.subscriptionOfferDetails else null
        if (offers == null) {
            if ("inapp" != type) {
                return null
            }
            val offersMap = HashMap<String?, List<OfferInfo>>()
            // An inapp product without one-time offer details maps to null.
            val info = productDetails.oneTimePurchaseOfferDetails ?: return null
            val offerInfo = OfferInfo()
            offerInfo.priceAmountMicros = info.a
            offerInfo.priceCurrencyCode = info.b
            offerInfo.formattedPrice = info.c
            offerInfo.key = productId
            offerInfo.productId = productId
            offersMap[productId] = MiscUtils.singletonListOf(offerInfo)
            pd.offers = offersMap
        } else {
            // Subscription offers are grouped by their offer token.
            val offersMap = HashMap<String?, MutableList<OfferInfo>>()
            for (i in offers) {
                // Offers sharing a token append to one list: two offers with one token, each with
                // two phases, give that key four entries.
                var offerList = offersMap[i.offerToken]
                if (null == offerList) {
                    offerList = mutableListOf()
                    offersMap[i.offerToken] = offerList
                }
                for (p in i.pricingPhases.pricingPhaseList) {
                    val offer = OfferInfo()
                    offer.priceAmountMicros = p.a
                    offer.priceCurrencyCode = p.b
                    offer.formattedPrice = p.c
                    offer.billingPeriod = p.d
                    offer.offerTags = p.f
                    offer.recurrenceMode = p.e
                    offer.key = i.offerToken
                    offer.productId = productId
                    offerList.add(offer)
                }
            }
            pd.offers = offersMap
        }
        pd.productType = type
        pd.productId = productId
        pd.description = productDetails.g
        pd.name = productDetails.f
        pd.title = productDetails.e
        return pd
    }
}
