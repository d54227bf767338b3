/*
 * Shows the premium plan screen with three PremiumOptionView rows and keeps their prices and
 * discount text up to date. createBinding checks every required view before it builds the binding.
 * initListeners attaches listener objects, each built with this activity and an integer, to the
 * close button, the description text, the options layout and the three rows. updateOptionSelection
 * keeps at most one row marked. On each onResume, loadPrices reads prices from App.billingConfig,
 * falls back to values kept in PreferenceStore, saves fresh values for later fallbacks and posts
 * the results to the main thread in a PriceUpdateRunnable.
 */
package com.ixletra.whatsappweb.billing

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.prefs.PreferenceStore
import com.ixletra.whatsappweb.App
import com.ixletra.whatsappweb.BaseActivity
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.databinding.ActivitySubscriptionBinding
import com.ixletra.whatsappweb.widgets.StatusBar
import app.listeners2.ActionClickListener
import app.listeners2.TargetActionClickListener
import app.listeners2.MultiClickListener
import app.listeners2.ViewClickListener
import subscription.ClickListener
import subscription.PriceUpdateRunnable
import java.util.Objects

class SubscriptionActivity : BaseActivity<ActivitySubscriptionBinding>() {
    override fun createBinding(savedInstanceState: Bundle?): ActivitySubscriptionBinding {
        // The layout is inflated with no parent and is not attached; its root is cast to
        // ConstraintLayout only when the binding is built.
        val view = layoutInflater.inflate(R.layout.activity_subscription, null, false)
        val closeButton: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_back)
        val optionsLayout: LinearLayout? = ViewBindings.findChildViewById(view, R.id.ll_continue)
        val monthlyOption: PremiumOptionView? = ViewBindings.findChildViewById(view, R.id.premium_1)
        val yearlyOption: PremiumOptionView? = ViewBindings.findChildViewById(view, R.id.premium_2)
        val lifetimeOption: PremiumOptionView? = ViewBindings.findChildViewById(view, R.id.premium_3)
        val statusBarLand: View? = ViewBindings.findChildViewById(view, R.id.status_bar_land)
        val discountText: TextView? = ViewBindings.findChildViewById(view, R.id.tv_discount)
        val descriptionText: TextView? = ViewBindings.findChildViewById(view, R.id.tv_restore)
        // The first view missing from the layout, in layout order, is the one reported
        val missingId = when {
            // Views checked here without a val only have to exist; the binding receives just the
            // root and the eight views captured above.
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_title) == null -> R.id.cl_title
            ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_rights_start) == null -> R.id.guideline_rights_start
            closeButton == null -> R.id.iv_back
            ViewBindings.findChildViewById<ImageView>(view, R.id.iv_premium_logo) == null -> R.id.iv_premium_logo
            ViewBindings.findChildViewById<ImageView>(view, R.id.iv_rights_2) == null -> R.id.iv_rights_2
            ViewBindings.findChildViewById<ImageView>(view, R.id.iv_rights_3) == null -> R.id.iv_rights_3
            ViewBindings.findChildViewById<ImageView>(view, R.id.iv_rights_4) == null -> R.id.iv_rights_4
            optionsLayout == null -> R.id.ll_continue
            monthlyOption == null -> R.id.premium_1
            yearlyOption == null -> R.id.premium_2
            lifetimeOption == null -> R.id.premium_3
            ViewBindings.findChildViewById<Space>(view, R.id.space_bottom) == null -> R.id.space_bottom
            ViewBindings.findChildViewById<Space>(view, R.id.space_continue_left) == null -> R.id.space_continue_left
            ViewBindings.findChildViewById<Space>(view, R.id.space_continue_right) == null -> R.id.space_continue_right
            ViewBindings.findChildViewById<Space>(view, R.id.space_discount_top) == null -> R.id.space_discount_top
            ViewBindings.findChildViewById<StatusBar>(view, R.id.status_bar) == null -> R.id.status_bar
            statusBarLand == null -> R.id.status_bar_land
            discountText == null -> R.id.tv_discount
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_premium_fun) == null -> R.id.tv_premium_fun
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_premium_title) == null -> R.id.tv_premium_title
            descriptionText == null -> R.id.tv_restore
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_rights_2) == null -> R.id.tv_rights_2
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_rights_2_locate) == null -> R.id.tv_rights_2_locate
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_rights_3) == null -> R.id.tv_rights_3
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_rights_3_locate) == null -> R.id.tv_rights_3_locate
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_rights_4) == null -> R.id.tv_rights_4
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_rights_4_locate) == null -> R.id.tv_rights_4_locate
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) == null -> R.id.tv_title
            else -> return ActivitySubscriptionBinding(
                view as ConstraintLayout,
                closeButton, optionsLayout, monthlyOption, yearlyOption, lifetimeOption,
                statusBarLand, discountText, descriptionText
            )
        }
        // This is reached only when some branch above matched, because the else branch returns
        // early; a missing view therefore always ends in this exception, which names its resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        intent.getIntExtra("FROM", DEFAULT_SOURCE)
    }

    override fun initLogic() {
    }

    /**
     * Every listener is built with this activity and an integer, and a class can appear more than
     * once with different integers, as ClickListener does with 0 for the close button and 1 for
     * the third row.
     */
    override fun initListeners() {
        val backClickListener = ClickListener(this, 0)
        (binding as ActivitySubscriptionBinding).closeButton.setOnClickListener(backClickListener)
        val premiumDescrClickListener = ActionClickListener(this, 2)
        (binding as ActivitySubscriptionBinding).descriptionText.setOnClickListener(premiumDescrClickListener)
        val optionSelectedListener = TargetActionClickListener(this, 2)
        (binding as ActivitySubscriptionBinding).optionsLayout.setOnClickListener(optionSelectedListener)
        val monthlyOptionClickListener = ViewClickListener(this, 1)
        (binding as ActivitySubscriptionBinding).monthlyOption.setOnClickListener(monthlyOptionClickListener)
        val yearlyOptionClickListener = MultiClickListener(this, 3)
        (binding as ActivitySubscriptionBinding).yearlyOption.setOnClickListener(yearlyOptionClickListener)
        val lifetimeOptionClickListener = ClickListener(this, 1)
        (binding as ActivitySubscriptionBinding).lifetimeOption.setOnClickListener(lifetimeOptionClickListener)
    }

    override val isNotLauncherScreen: Boolean
        get() = false

    /**
     * Each of the three rows is compared by identity, so passing one of them selects it and
     * deselects the other two, while passing any other view deselects all three.
     */
    fun updateOptionSelection(view: PremiumOptionView) {
        (binding as ActivitySubscriptionBinding).monthlyOption.setOptionSelected((binding as ActivitySubscriptionBinding).monthlyOption == view)
        (binding as ActivitySubscriptionBinding).yearlyOption.setOptionSelected((binding as ActivitySubscriptionBinding).yearlyOption == view)
        (binding as ActivitySubscriptionBinding).lifetimeOption.setOptionSelected((binding as ActivitySubscriptionBinding).lifetimeOption == view)
    }

    fun loadPrices() {
        val config = App.billingConfig
        val offers = config.productDetails
        val skuDetailsList = config.productIds
        // Formatted prices start empty and micro amounts start at -1, and the check further down
        // treats both as not found.
        var monthlyPrice: String? = ""
        var yearlyPrice: String? = ""
        var lifetimePrice: String? = ""
        var monthlyPrice2 = -1L
        var yearlyPrice2 = -1L
        var lifetimePrice2 = -1L
        var discount = "30%"
        // With no product details loaded, the prices and the discount come from PreferenceStore
        // under the product ids, or from the built-in defaults when nothing was stored;
        // skuDetailsList must hold at least three ids, for the first, second and third price.
        if (offers.size == 0) {
            monthlyPrice = PreferenceStore.getInstance().getString(skuDetailsList[0], "$1.99")
            yearlyPrice = PreferenceStore.getInstance().getString(skuDetailsList[1], "$4.99")
            lifetimePrice = PreferenceStore.getInstance().getString(skuDetailsList[2], "$49.99")
            discount = PreferenceStore.getInstance().getString("DISCOUNT_PERCENT", discount)
        } else {
            // A product id missing from the map gives null here, which leaves that price at its
            // empty or -1 start value.
            val monthDetails = offers[skuDetailsList[0]]
            val yearDetails = offers[skuDetailsList[1]]
            val lifetimeDetails = offers[skuDetailsList[2]]
            Objects.toString(monthDetails)
            Objects.toString(yearDetails)
            Objects.toString(lifetimeDetails)
            // The last offer listed wins
            if (monthDetails?.offers != null) {
                for (entry in monthDetails.offers!!.entries) {
                    for (offerDetails in entry.value) {
                        monthlyPrice = offerDetails.formattedPrice
                        monthlyPrice2 = offerDetails.priceAmountMicros
                    }
                }
            }
            if (yearDetails?.offers != null) {
                for (entry2 in yearDetails.offers!!.entries) {
                    for (offerDetails2 in entry2.value) {
                        yearlyPrice = offerDetails2.formattedPrice
                        yearlyPrice2 = offerDetails2.priceAmountMicros
                    }
                }
            }
            if (lifetimeDetails?.offers != null) {
                for (entry3 in lifetimeDetails.offers!!.entries) {
                    for (offerDetails3 in entry3.value) {
                        lifetimePrice = offerDetails3.formattedPrice
                        lifetimePrice2 = offerDetails3.priceAmountMicros
                    }
                }
            }
            // If any of the three prices was not found, all three are replaced by stored values,
            // so a partial set from the billing details is never posted; the discount then also
            // comes from storage.
            if (TextUtils.isEmpty(monthlyPrice) || TextUtils.isEmpty(yearlyPrice) || TextUtils.isEmpty(lifetimePrice) || monthlyPrice2 == -1L || yearlyPrice2 == -1L || lifetimePrice2 == -1L) {
                monthlyPrice = PreferenceStore.getInstance().getString(skuDetailsList[0], "$1.99")
                yearlyPrice = PreferenceStore.getInstance().getString(skuDetailsList[1], "$4.99")
                lifetimePrice = PreferenceStore.getInstance().getString(skuDetailsList[2], "$49.99")
                discount = PreferenceStore.getInstance().getString("DISCOUNT_PERCENT", discount)
            } else {
                // Saving of the third option against 52 times the first one, rounded to the nearest percent
                val weeklyTotal = 52 * monthlyPrice2
                // Example: with a first price of 1,000,000 micros and a third of 38,700,000,
                // weeklyTotal is 52,000,000, savedTotal is 1,330,000,000 and integer division
                // gives 25.
                val savedTotal = (weeklyTotal - lifetimePrice2) * 100
                val discountPercent = (savedTotal / weeklyTotal).toInt()
                var yearlyDiscPercent = discountPercent
                // Rounds half up: in the example, 1,330,000,000 / 52,000,000 is about 25.58 as a
                // float, and the fraction 0.58 is not below 0.5, so the discount becomes 26; a
                // fraction such as 0.08 would leave the truncated value.
                if (!(savedTotal * 1.0f / weeklyTotal - discountPercent < 0.5)) {
                    yearlyDiscPercent++
                }
                // The rounded percent goes through the discount_percentage string resource, and
                // this formatted text, not the number, is what gets stored and posted.
                discount = getString(R.string.discount_percentage, yearlyDiscPercent)
                // Fresh prices are stored under their product ids, so later fallbacks show the
                // last known prices instead of the defaults.
                PreferenceStore.getInstance().putString(skuDetailsList[0], monthlyPrice)
                PreferenceStore.getInstance().putString(skuDetailsList[1], yearlyPrice)
                PreferenceStore.getInstance().putString(skuDetailsList[2], lifetimePrice)
                PreferenceStore.getInstance().putString("DISCOUNT_PERCENT", discount)
            }
        }
        // Posting to the main looper makes the update run on the main thread after the current
        // message, whichever thread calls loadPrices.
        Handler(Looper.getMainLooper()).post(PriceUpdateRunnable(this, monthlyPrice, yearlyPrice, lifetimePrice, discount))
    }

    override fun onResume() {
        super.onResume()
        // Prices are recomputed on every resume from whatever App.billingConfig holds at that
        // moment.
        loadPrices()
    }

    companion object {
        /**
         * This is the fallback value passed to getIntExtra for the FROM extra in initView.
         */
        const val DEFAULT_SOURCE = 0
    }
}
