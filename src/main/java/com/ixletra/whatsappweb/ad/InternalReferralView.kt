/*
 * Builds a card that promotes another app: it inflates a referral layout, fills a headline, body
 * and small icon, shows a banner image only when constructed with big, and launches the promoted
 * package or opens its store page when the card or its download text is tapped. The init block
 * first applies values from styled attributes, then applies the companion's defaultSuit title,
 * body and icons, so what is shown comes from that suit. The big flag only decides whether the two
 * spacers and the banner image are shown. The suit's packageName is read on every tap.
 */
package com.ixletra.whatsappweb.ad

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.ixletra.whatsappweb.App
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.databinding.LayoutInternalReferralBinding
import app.listeners2.ActivityRegistry
import app.util2.MiscUtils

class InternalReferralView @JvmOverloads constructor(big: Boolean, context: Context): ConstraintLayout(context, null, 0, 0) {

    companion object {
        init {
            App.INSTANCE.getString(R.string.promote_recovery_title)
            App.INSTANCE.getString(R.string.promote_recovery_desc)
        }

        /**
         * Shared by every instance and built once, on first access to the companion, with strings
         * read from App.INSTANCE, so that instance must already exist before the first view is
         * created.
         */
        val defaultSuit: Suit = Suit(
            App.INSTANCE.getString(R.string.promote_status_title),
            App.INSTANCE.getString(R.string.promote_status_desc),
        ).apply {
            // Only this suit sets packageName here, and openPromotedApp passes it to both the
            // launch and the store lookup.
            this.packageName = "com.bravo.whatsapp.status.saver.download"
        }
    }

    /**
     * Holds the text, icons and target package for one referral. equals and hashCode cover title,
     * body, both icons and showBigIcon, but not packageName, so two suits that differ only in
     * package compare equal.
     */
    class Suit(
        val title: String, val body: String
    ) {
        val bigIcon = R.drawable.promote_status_feature_banner_size
        val smallIcon = R.drawable.ic_internal_referral_status_small
        val showBigIcon: Boolean = true
        var packageName: String = ""

        /**
         * Uses the usual 31-multiplier fold; with a title hash of 1 and a body hash of 2, the
         * first two steps give 31*1+2 = 33 before the icon ids and the flag are folded in.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + body.hashCode()
            result = 31 * result + bigIcon
            result = 31 * result + smallIcon
            result = 31 * result + if (showBigIcon) 1 else 0
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Suit) return false
            if (title != other.title) return false
            if (body != other.body) return false
            if (bigIcon != other.bigIcon) return false
            if (smallIcon != other.smallIcon) return false
            if (showBigIcon != other.showBigIcon) return false
            return true
        }

        override fun toString(): String {
            return "Suit(title=$title, body=$body, bigIcon=$bigIcon, smallIcon=$smallIcon, showBigIcon=$showBigIcon)"
        }

    }

    /**
     * Reassigned to defaultSuit in init; openPromotedApp reads its packageName on each tap.
     */
    private var suit = defaultSuit
    /**
     * Inflating with this view as parent attaches the layout's content as children, and the
     * binding is made once over that content.
     */
    private val binding: LayoutInternalReferralBinding =
        LayoutInternalReferralBinding.bind(View.inflate(context, R.layout.layout_internal_referral, this))

    init {
        // No attribute set is passed, so these entries can only come from the theme; otherwise
        // each lookup below falls back to the default given to it.
        val ta = context.obtainStyledAttributes(
            null,
            R.styleable.InternalReferralView
        )

        val defaultBigIcon = R.drawable.promote_status_feature_banner_size
        val defaultSmallIcon = R.drawable.ic_internal_referral_status_small

        // The second argument is used when that entry has no value.
        val bigIcon = ta.getResourceId(R.styleable.InternalReferralView_big_icon, defaultBigIcon)
        val smallIcon = ta.getResourceId(R.styleable.InternalReferralView_small_icon, defaultSmallIcon)
        val title = ta.getText(R.styleable.InternalReferralView_referral_title)
        val body = ta.getText(R.styleable.InternalReferralView_body)
        val showBigIcon = ta.getBoolean(R.styleable.InternalReferralView_show_big_icon, false)

        // All values are copied into locals first, because a TypedArray must not be read after
        // recycle.
        ta.recycle()


        // In the small form the spacers and banner are GONE, so they take no space; in the big
        // form they are shown and the banner is loaded.
        if (big) {
            binding.spaceTop2.visibility = View.VISIBLE
            binding.spaceBottom2.visibility = View.VISIBLE
            binding.ivBig.visibility = View.VISIBLE
            
            // The placeholder shows the default banner while Glide loads the resolved id.
            Glide.with(context).load(bigIcon)
                .placeholder(defaultBigIcon)
                .into(binding.ivBig)
        } else {
            binding.spaceTop2.visibility = View.GONE
            binding.spaceBottom2.visibility = View.GONE
            binding.ivBig.visibility = View.GONE
        }


        Glide.with(context).load(smallIcon)
            .placeholder(defaultSmallIcon)
            .into(binding.ivIcon1)

        // These texts may be null; the suit's title and body replace them below.
        binding.tvHeadline1.text = title
        binding.tvBody1.text = body

        // Both the whole card and the download label lead to the same action.
        binding.root.setOnClickListener {
            openPromotedApp()
        }

        binding.tvDownload1.setOnClickListener {
            openPromotedApp()
        }

        // Applying the default suit here overwrites the title, body and icons set from attributes
        // above, and the big branch repeats the visibility choice before loading the suit's
        // banner.
        this.suit = defaultSuit

        setTitle(this.suit.title)
        setBody(this.suit.body)
        setSmallIcon(this.suit.smallIcon)
        if (big) {
            binding.spaceTop2.visibility =
                View.VISIBLE
            binding.spaceBottom2.visibility =
                View.VISIBLE
            binding.ivBig.visibility = View.VISIBLE
            setBigIcon(this.suit.bigIcon)
        } else {
            binding.spaceTop2.visibility =
                View.GONE
            binding.spaceBottom2.visibility =
                View.GONE
            binding.ivBig.visibility = View.GONE
        }

        // Sets an opaque white root background through the colour resource.
        setRootBackgroundColor(R.color.white)
    }

    /**
     * The default banner is the placeholder, so it shows while the requested drawable loads.
     */
    private fun setBigIcon(@DrawableRes icon: Int) {
        Glide.with(context).load(icon)
            .placeholder(R.drawable.promote_status_feature_banner_size)
            .into(binding.ivBig)
    }

    private fun setSmallIcon(@DrawableRes icon: Int) {
        Glide.with(context).load(icon)
            .placeholder(R.drawable.ic_internal_referral_status_small)
            .into(binding.ivIcon1)
    }

    /**
     * Does nothing when no activity is current. Otherwise it tries to launch the suit's package
     * and, when that returns false, opens the Play Store for the same package.
     */
    fun openPromotedApp() {
        ActivityRegistry.currentActivity()?.let { currentActivity ->
            if (!MiscUtils.launchInstalledPackage(currentActivity, this.suit.packageName)) {
                MiscUtils.openPlayStore(currentActivity, this.suit.packageName)
            }
        }
    }


    private fun setBody(str: String) {
        binding.tvBody1.text = str
    }

    private fun setTitle(str: String) {
        binding.tvHeadline1.text = str
    }


    var onInternalReferral: OnInternalReferralListener?
        get() = null
        set(value) {}

    /**
     * Resolves the colour with no theme, paints the root and then invalidates this view so it
     * redraws.
     */
    fun setRootBackgroundColor(@ColorRes colorRes: Int) {
        binding.root.setBackgroundColor(
            ResourcesCompat.getColor(this.resources, colorRes, null)
        )
        this.invalidate()
    }


    interface OnInternalReferralListener

}
