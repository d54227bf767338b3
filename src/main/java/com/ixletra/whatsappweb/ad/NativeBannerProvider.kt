/*
 * Hosts a banner ad container and a fallback referral view inside a transparent card with no
 * elevation, and paints a solid rectangle behind its children whose colour follows the ad's state.
 * load registers a state listener on the container, attaches the referral, optionally adds the
 * container as the bottom child, and starts a load unless one is already running. The listener
 * detaches the referral and switches to the default colour once the ad is shown, and on failure
 * reattaches the referral with the referral colour. resume and destroyAd forward to the container,
 * and isAdLoaded reads its loaded flag.
 */
package com.ixletra.whatsappweb.ad

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import app.ads2.AdContainer
import app.ads2.AdIdWrapper
import app.ads2.ContainerAdListener
import app.util2.MiscUtils as DisplayUtils
import com.ixletra.whatsappweb.R

class NativeBannerProvider : CardView {

    /**
     * Delegates with defStyleAttr 0, which is the form used when the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Set on each load call; isAdLoaded, resume and destroyAd read it and do nothing while it is
     * null.
     */
    var bannerAd: AdContainer? = null
    var referralView: InternalReferralView? = null

    /**
     * dispatchDraw fills the whole view with this paint before drawing children; load and the ad
     * listener switch its colour between the two resources below.
     */
    val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = ResourcesCompat.getColor(this@NativeBannerProvider.resources, R.color.color_grey, null)
    }

    /**
     * Resolved only when the paint colour changes, so a new value takes effect at the next load or
     * ad state event.
     */
    @ColorRes
    var referralBgColorRes: Int = R.color.white
    var defaultBgColorRes: Int = R.color.color_grey

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // A transparent fill and zero elevation leave bgPaint's rectangle as the visible
        // background.
        setCardBackgroundColor(
            ResourcesCompat.getColor(
                this.resources,
                android.R.color.transparent,
                null
            )
        )
        cardElevation = 0f
    }


    fun load(
        activity: Activity,
        adIdWrapper: AdIdWrapper,
        container: AdContainer,
        referral: InternalReferralView,
        attachView: Boolean
    ) {
        // Both fields are replaced before the loaded check, so even a call that returns early
        // rebinds the container and referral.
        bannerAd = container
        referralView = referral
        isAdLoaded()
        // isAdLoaded returns the container's mIsAdLoaded flag, so this skips all work once an ad
        // has loaded.
        if (isAdLoaded()) {
            return
        }

        val b = container ?: return

        // Until the ad is shown, the background uses the referral colour.
        bgPaint.color = ResourcesCompat.getColor(this.resources, referralBgColorRes, null)
        invalidate()

        val l = object : AdContainer.AdStateListener {
            override fun onLoaded() {
            }

            // Once the ad is shown, the background goes back to the default colour and the
            // referral is removed, but only when this view is its parent.
            override fun onShown() {
                bgPaint.color = ResourcesCompat.getColor(
                    this@NativeBannerProvider.resources,
                    defaultBgColorRes,
                    null
                )
                invalidate()

                this@NativeBannerProvider.referralView?.also { rf ->
                    if (rf.parent != null) {
                        if (rf.parent === this@NativeBannerProvider) {
                            (rf.parent as ViewGroup).removeView(rf)
                        }
                    }
                }
            }

            // On failure the referral is reattached if needed and raised above the container.
            override fun onFailed() {

                bgPaint.color = ResourcesCompat.getColor(this@NativeBannerProvider.resources, referralBgColorRes, null)
                this@NativeBannerProvider.invalidate()

                attachReferralView()
                this@NativeBannerProvider.bringChildToFront(referral)
                this@NativeBannerProvider.requestLayout()
            }
        }
        if (!b.adListeners.contains(l)) {
            b.adListeners.add(l)
        }
        // The referral is attached even when attachView is false, in which case placing the
        // container is left to the caller.
        attachReferralView()
        if (!attachView) {
            return
        }

        // The container goes in at index 0 so the referral stays drawn above it; it is first
        // removed from any other parent, since a view can have only one parent.
        if (indexOfChild(b) == -1) {
            bannerAd?.also { ad ->
                if (ad.parent != null) {
                    if (ad.parent !== this@NativeBannerProvider) {
                        (ad.parent as ViewGroup).removeView(ad)
                    }
                }

                val lp = this@NativeBannerProvider.generateDefaultLayoutParams()
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                addView(b, 0, lp)
            }

            referral.visibility = View.VISIBLE
            bringChildToFront(referral)
            requestLayout()
        }
        // A load already running is left to report through its listeners.
        if (b.loading) {
            return
        }
        // The container is released and then bound to the given activity and id wrapper, so the
        // new load uses them.
        b.release()
        b.activity = activity
        b.adIdWrapper = adIdWrapper
        if (!b.adListeners.contains(l)) {
            b.adListeners.add(l)
        }

        // Both flags are cleared so isAdLoaded reads false until the new load reports success.
        b.mIsAdLoaded = false
        b.mLoadFailed = false
        val listener: ContainerAdListener = ContainerAdListener(b, activity)
        val idWrapper = b.adIdWrapper
        // Without an id wrapper the container is marked failed, and no listener is called.
        if (idWrapper == null) {
            b.mIsAdLoaded = false
            b.loading = false
            b.mLoadFailed = true
            return
        }

        // If pickAdId yields null, this branch marks the container failed and calls onFailed on
        // each registered listener right away, which attaches the referral with the referral
        // colour.
        val id = AdContainer.pickAdId(idWrapper)
        id.toString()
        if (id != null) {
            b.loading = true
            b.loadAd(
                activity,
                id,
                listener
            )
        } else {
            b.loading = false
            b.mIsAdLoaded = false
            b.mLoadFailed = true

            for (l in b.adListeners) {
                l.onFailed()
            }
        }
    }

    /**
     * Returns false while no container is set.
     */
    fun isAdLoaded(): Boolean {
        bannerAd.toString()
        return bannerAd?.mIsAdLoaded ?: false
    }


    /**
     * Drawing the rectangle before super.dispatchDraw keeps it behind every child, across the full
     * width and height.
     */
    public override fun dispatchDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width * 1f, height * 1f, bgPaint)
        super.dispatchDraw(canvas)
    }

    /**
     * Moves the referral out of any other parent and adds it only when it is not already a child,
     * so repeated calls add it once.
     */
    fun attachReferralView() {
        if (referralView == null) {
            return
        }

        referralView?.also { rf ->

            if (rf.parent != null) {
                if (rf.parent !== this@NativeBannerProvider) {
                    (rf.parent as ViewGroup).removeView(rf)
                }
            }

            if (indexOfChild(rf) == -1) {
                // Added last, which puts it on top.
                addView(rf, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    /**
     * Destroy ad
     */
    fun destroyAd() {
        // Only releases the container; it stays a child and stays referenced.
        bannerAd?.release()
    }

    fun resume() {
        isAdLoaded()
        isAdLoaded()
        bannerAd?.resume()
    }

    /**
     * Takes a value in dp and converts it to pixels before setting the card radius.
     */
    fun setCornerRadius(radius: Float) {
        this.radius = DisplayUtils.dipToPx(radius)
        this.invalidate()
    }
}
