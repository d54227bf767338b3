/*
 * Exercises the subscription screen and the BillingManager behind it. Most tests open the screen
 * the way the home page's premium button does, after the home page has loaded products. They tap
 * continue (optionsLayout) or restore (descriptionText). They then watch the manager's gates, the
 * purchase_message table, and logs or toasts. a_2.setTestPurchase and the live productDetails map
 * are process-wide, so reset() clears both after every test.
 */
package com.ixletra.whatsappweb.billing

import android.os.Looper
import app.billing.BillingManager
import app.billing.Registry
import app.model.OfferInfo
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.ixletra.whatsappweb.App
import com.ixletra.whatsappweb.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import purchase.PurchaseCallback
import store.ProductDetails
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest {
    private val billing get() = BillingManager.getInstance()

    /**
     * Fifteen rounds of 300 ms fake time with 20 ms real sleeps let the billing and database
     * threads post their results.
     */
    private fun settle() = repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); Thread.sleep(20) }

    /**
     * Counts rows straight from the billing database, independently of the gates.
     */
    private fun storedPurchases() =
        billing.db.query("SELECT COUNT(*) FROM purchase_message", null).use { it.moveToFirst(); it.getInt(0) }

    /**
     * Only the acknowledged flag differs between tests; the product, token and order fields stay
     * fixed.
     */
    private fun purchase(acknowledged: Boolean) = Purchase(
        """{"productId":"sub_monthly","purchaseToken":"t1","orderId":"o1","purchaseState":1,"acknowledged":$acknowledged}""",
        "c2lnbmF0dXJl")

    /** Opens the screen as the home premium button does, once the home page has loaded the products. */
    private fun openFromHome(): SubscriptionActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.binding.menuButton.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(0, intent.getIntExtra("FROM", -1))
        return Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get().also { settle() }
    }

    @After
    fun reset() {
        a_2.setTestPurchase(null, null)
        App.billingConfig.productDetails.clear()
    }

    @Test
    fun showsThreePlansWithPricesAndSelectsOne() {
        val b = openFromHome().binding
        // The stand-in quotes no prices, so the code's defaults show.
        assertEquals(listOf("$1.99", "$4.99", "$49.99"),
            listOf(b.monthlyOption, b.yearlyOption, b.lifetimeOption).map { it.binding.tvPrice.text.toString() })
        assertEquals("30%", b.titleText.text.toString())
        // The options behave as a single choice: picking one unchecks the other two.
        b.lifetimeOption.performClick()
        assertEquals(listOf(false, false, true), listOf(b.monthlyOption.checked, b.yearlyOption.checked, b.lifetimeOption.checked))
        b.monthlyOption.performClick()
        assertEquals(listOf(true, false, false), listOf(b.monthlyOption.checked, b.yearlyOption.checked, b.lifetimeOption.checked))
    }

    @Test
    fun continueRunsThePurchaseFlowWhichEndsUnpaid() {
        val b = openFromHome().binding
        b.optionsLayout.performClick()
        val notifier = billing.billingCache.updateNotifier
        var launched = false
        // Runs main-looper tasks one at a time, up to 300, until the purchase listener is
        // registered. This catches the launch before the flow finishes and clears the listener
        // again.
        repeat(300) {
            if (notifier.listenerRef?.get() is PurchaseCallback) launched = true
            if (!launched) { shadowOf(Looper.getMainLooper()).runOneTask(); Thread.sleep(5) }
        }
        assertTrue("purchase flow launched", launched)
        settle()
        // The stand-in's user cancels: the listener is dropped, nothing is stored, no toast.
        assertEquals(null, notifier.listenerRef)
        assertFalse(billing.isPremium || billing.isSubscribed)
        assertEquals(0, storedPurchases())
        assertEquals(null, ShadowToast.getLatestToast())
    }

    @Test
    fun boughtPurchaseIsRefusedBySignatureCheck() {
        val b = openFromHome().binding
        // Set before the tap, so the flow ends with this purchase instead of a cancel.
        a_2.setTestPurchase(purchase(acknowledged = false), "subs")
        b.optionsLayout.performClick()
        settle()
        // The log shows the flow starting and the purchase being rejected, so nothing is stored
        // and every gate stays closed.
        assertEquals(listOf("purchase flow started", "purchased: false"),
            ShadowLog.getLogsForTag("PurchaseCallback").map { it.msg })
        assertFalse(billing.isPremium || billing.isSubscribed || billing.isReady)
        assertEquals(0, storedPurchases())
    }

    @Test
    fun acknowledgedPurchaseOpensTheGatesAtOnce() {
        openFromHome()
        // As the store holds it once acknowledged; Dispatcher tells the listener the result.
        a_2.setTestPurchase(purchase(acknowledged = true), "subs")
        // A failed result carrying no purchase changes nothing.
        PurchaseCallback().notifyPurchaseResult(false, null)
        settle()
        assertFalse(billing.isSubscriptionValid)
        // A successful result with an already acknowledged purchase stores exactly one row and
        // opens the gates.
        PurchaseCallback().notifyPurchaseResult(true, purchase(acknowledged = true))
        settle()
        assertTrue(billing.isSubscriptionValid && billing.isPremium)
        assertEquals(1, storedPurchases())
    }

    @Test
    fun restoreFindsNothing() {
        val b = openFromHome().binding
        // A purchase the store reports acknowledged is stored; once the store has none, it is dropped.
        a_2.setTestPurchase(purchase(acknowledged = true), "subs")
        // The first restore finds the stored purchase valid. The second, run after the store side
        // is emptied, removes the row and closes the gate.
        b.descriptionText.performClick()
        settle()
        assertTrue(billing.isSubscriptionValid)
        a_2.setTestPurchase(null, null)
        b.descriptionText.performClick()
        settle()
        assertEquals(0, storedPurchases())
        assertFalse(billing.isSubscriptionValid)
    }

    @Test
    fun continueWithoutProductDetailsSaysBillingIsUnavailable() {
        // Built directly rather than from home, so no product details are loaded and continue has
        // nothing to buy.
        val b = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get().binding
        b.optionsLayout.performClick()
        assertEquals("The billing service is unavailable. Please try again later.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun subscriptionDetailsArriveWhenTheManagerAlsoTracksAnInAppProduct() {
        // A separate manager with its own config: three subscriptions, one in-app product and
        // nothing consumable.
        val config = BillingManager.BillingConfig().apply {
            subSkuList = arrayListOf("sub_weekly", "sub_monthly", "sub_yearly")
            inAppSkuList = arrayListOf("lifetime")
            consumableSkuList = ArrayList()
            validProcessor = Registry("")
        }
        val manager = BillingManager(config, RuntimeEnvironment.getApplication())
        // All four products' details are cached fresh; only the subscriptions are asked for.
        thread {
            listOf("sub_weekly", "sub_monthly", "sub_yearly", "lifetime").forEach { id ->
                manager.db.skuDao().insert(ProductDetails().apply { productId = id; fetchedAt = System.currentTimeMillis() })
            }
        }.join()
        var loaded: List<*>? = null
        // The screen is only passed as the owner; the callback keeps the delivered list.
        manager.observeSkus(Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()) { list, _ -> loaded = list }
        settle()
        // Sorted because delivery order is not asserted; lifetime must be absent from the list.
        assertEquals(listOf("sub_monthly", "sub_weekly", "sub_yearly"), loaded?.map { (it as ProductDetails).productId }?.sorted())
    }

    @Test
    fun livePricesShowOnlyWhenAllThreeAreKnownElseTheCachedOnes() {
        // Builds a detail whose single offer is keyed by its own id, with the price in micros,
        // millionths of the currency unit.
        fun details(id: String, micros: Long, price: String) = ProductDetails().apply {
            productId = id
            offers = mapOf(id to listOf(OfferInfo().apply { priceAmountMicros = micros; formattedPrice = price }))
        }
        val live = App.billingConfig.productDetails
        live["sub_weekly"] = details("sub_weekly", 1_990_000, "€1.99")
        live["sub_monthly"] = details("sub_monthly", 5_990_000, "€5.99")
        live["sub_yearly"] = details("sub_yearly", 49_990_000, "€49.99")
        val screen = Robolectric.buildActivity(SubscriptionActivity::class.java).setup()
        settle()
        val b = screen.get().binding
        // The three option prices followed by the title, in that order.
        fun shown() = listOf(b.monthlyOption, b.yearlyOption, b.lifetimeOption).map { it.binding.tvPrice.text.toString() } + b.titleText.text.toString()
        // 49.99 against 52 x 1.99 saves 51.7%, rounded up.
        assertEquals(listOf("€1.99", "€5.99", "€49.99", "Save 52%"), shown())
        // One product missing: all three come from the cache, never mixed with live ones.
        live["sub_weekly"] = details("sub_weekly", 2_490_000, "€2.49")
        live.remove("sub_monthly")
        // Pausing and resuming makes the screen read the prices again. The expected values are
        // still the first set, so the cache holds what was shown before, not the new €2.49.
        screen.pause().resume()
        settle()
        assertEquals(listOf("€1.99", "€5.99", "€49.99", "Save 52%"), shown())
    }
}
