/*
 * Runs the multi-account entry screen, which shows up to five account tiles plus premium and back
 * buttons, each wired to its own click listener. A banner ad is shown only to users who are not
 * premium. It is loaded in initView, resumed in onResume, paused in onPause and destroyed in
 * onDestroy. Account screens are started through startWithUserInfo, which passes a UserInfo under
 * "USERINFO". Whatever UserInfo they hand back comes in through resultLauncher to receiveData.
 */
package com.ixletra.whatsappweb.multiples

import app.account.MultiEntryClickListener
import app.account.MultiEntryNavClickListener
import app.account.UserInfo
import app.account.updateUserInfo
import app.ads2.AdConfig
import app.ads2.AdIdWrapper
import app.ads2.BannerAdView
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.clicks.ClickDispatcher
import com.ixletra.whatsappweb.BaseActivity
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.ad.InternalReferralView
import com.ixletra.whatsappweb.billing.SubscriptionActivity
import com.ixletra.whatsappweb.databinding.ActivityMultiAccoutantEntryBinding
import dialogs.ResultDialog
import app.listeners2.ActionClickListener
import app.listeners2.MultiClickListener
import app.billing.BillingManager as PremiumManager
import toast.ToastContextWrapper
import java.lang.reflect.Field
import kotlinx.coroutines.launch

class MultiEntryActivity : BaseActivity<ActivityMultiAccoutantEntryBinding>() {
    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity is started, as the result API requires. Every result, including a cancelled one,
     * goes to receiveData, which ignores it when no UserInfo came back.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        receiveData(it.data)
    }

    @SuppressLint("MissingInflatedId")
    override fun createBinding(savedInstanceState: Bundle?) =
        ActivityMultiAccoutantEntryBinding.inflate(layoutInflater)

    override fun initView() {
        val isPremium =
            if (System.currentTimeMillis() < 0L) false else PremiumManager.getInstance().isPremium
        // Premium users get no banner at all: the ad view is hidden instead of being loaded.
        if (!isPremium) {
            val adData = AdConfig("YOUR_AD_UNIT_ID", "multi_b")
            binding.ad.load(
                this, AdIdWrapper(adData),
                BannerAdView(this), InternalReferralView(
                    false, this
                ), true
            )
        } else {
            binding.ad.visibility = View.GONE
        }
    }

    override val headerView: View
        get() = binding.statusBarLand

    /**
     * Returns true at once for premium users. Otherwise it shows a dialog whose continue button
     * opens SubscriptionActivity with FROM = 3, and returns false without waiting for the user, so
     * callers must stop their action on false.
     */
    fun checkPremium(): Boolean {
        val isPremium =
            if (System.currentTimeMillis() < 0L) false else PremiumManager.getInstance().isPremium
        if (isPremium) {
            return true
        }
        val dialog = ResultDialog(this)
        setTheme(R.style.Theme_MaterialDialog)
        dialog.message(R.string.rights_explanation)
        dialog.positiveButton(R.string.str_continue)
        dialog.negativeButton(R.string.cancel)
        dialog.positiveButton {
            val context: Context = this@MultiEntryActivity
            val intent = Intent(context, SubscriptionActivity::class.java)
            intent.putExtra("FROM", 3)
            context.startActivity(intent)
        }
        dialog.show()
        return false
    }


    /**
     * Below API 28 it shows the limit toast and returns false. On API 28 and above it shows
     * nothing and returns true, so the caller decides what to do there.
     */
    fun showLimitToast(): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt < Build.VERSION_CODES.P) {
            val toast = Toast.makeText(
                this,
                resources.getText(R.string.multi_account_limited_tips),
                Toast.LENGTH_LONG
            )
            val toastView = toast.view
            val contextWrapper = ToastContextWrapper(this, toast)
            // On API 25 the toast view's context is swapped for the wrapper via reflection
            if (sdkInt == Build.VERSION_CODES.N_MR1) {
                try {
                    val contextField: Field = View::class.java.getDeclaredField("mContext")
                    contextField.isAccessible = true
                    contextField.set(toastView, contextWrapper)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            toast.show()
        } else {
            return true
        }
        return false
    }

    /**
     * Premium is checked again on every resume, so a purchase made on SubscriptionActivity hides
     * the banner when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        val isPremium =
            if (System.currentTimeMillis() < 0L) false else PremiumManager.getInstance().isPremium
        if (!isPremium) {
            binding.ad.resume()
        } else {
            binding.ad.visibility = View.GONE
        }
    }


    override fun onPause() {
        // bannerAd is nullable, and the ?. skips pausing when no banner exists.
        binding.ad.bannerAd?.pause()
        super.onPause()
    }

    /**
     * Each tile gets its own listener class and integer code. The tile-to-listener mapping lives
     * only here, so changing what a tile does means changing its listener or its code.
     */
    override fun initListeners() {
        binding.ibPremium.setOnClickListener(
            MultiEntryClickListener(this, 0)
        )
        binding.ivBack.setOnClickListener(
            MultiEntryNavClickListener(
                this,
                0
            )
        )

        binding.account1.setOnClickListener(
            MultiClickListener(this, 9)
        )
        binding.account2.setOnClickListener(
            ClickDispatcher(this, 7)
        )
        binding.account3.setOnClickListener(
            ActionClickListener(this, 6)
        )
        binding.account4.setOnClickListener(
            MultiEntryClickListener(this, 1)
        )
        binding.account5.setOnClickListener(
            MultiEntryNavClickListener(this, 1)
        )
    }

    override fun initLogic() {
    }

    override fun onDestroy() {
        binding.ad.destroyAd()
        super.onDestroy()
    }


    override val isSubscriptionScreen: Boolean
        get() = true
    override val isNotLauncherScreen: Boolean
        get() = false

    /**
     * Puts mInfo in a Bundle under "USERINFO", the same key receiveData reads back. It launches
     * activityCls through resultLauncher rather than startActivity so that the screen's result
     * returns here.
     */
    fun startWithUserInfo(
        activityCls: Class<*>,
        mInfo: UserInfo
    ) {
        val intent = Intent(this, activityCls)
        val bundle = Bundle()
        bundle.putParcelable("USERINFO", mInfo)
        intent.putExtras(bundle)
        resultLauncher.launch(intent)
    }

    /** Stores what the account's screen hands back under "USERINFO" and shows it on its tile. */
    fun receiveData(data: Intent?) {
        // Returns quietly when the result carries no intent or no "USERINFO" extra, for example
        // when the user leaves the account screen without a result.
        val info = data?.getParcelableExtra<UserInfo>("USERINFO") ?: return
        // The update runs in a coroutine tied to this activity's lifecycle.
        lifecycleScope.launch { updateUserInfo(info) }
    }
}
