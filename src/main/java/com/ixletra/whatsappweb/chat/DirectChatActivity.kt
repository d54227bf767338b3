/*
 * Lets the user pick a country and type a phone number and message, then opens a WhatsApp send
 * link for that number in the com.whatsapp app. The country list and current selection live as
 * LiveData in DirectChatViewModel. The selection is set by a list tap, by the picker result in
 * onActivityResult, or by the startup default. The send button hands a MessageSender to
 * checkPermission, which calls it directly for premium users and otherwise passes it through the
 * interstitial show call. sendMessage reads the input fields and the selected country from the
 * activity it is given.
 */
package com.ixletra.whatsappweb.chat

import app.ads2.AdManager
import app.ads2.BooleanCallback
import app.ads2.ChatCallbackAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.BillingManager
import app.chat.support.DirectChatCountryCodeTask
import app.chat.support.DirectChatCountryListHandler
import app.chat.support.DirectChatCountrySelectedHandler
import app.chat.support.MessageSender
import app.listeners2.TargetActionClickListener
import com.ixletra.whatsappweb.BaseActivity
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.databinding.ActivityDirectChatBinding
import model.Country
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import picker.CountryPicker
import app.statusbar.ToastHelper
import app.util.PermissionUtil

class DirectChatActivity : BaseActivity<ActivityDirectChatBinding>() {

    /**
     * Created on first access and then cached; the companion sendMessage reaches this same
     * instance through activity.viewModel.
     */
    val viewModel: DirectChatViewModel by lazy {
        ViewModelProvider(this)[DirectChatViewModel::class.java]
    }

    /**
     * Assigned only in initLogic; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: CountryAdapter

    override val headerView: View
        get() = binding.statusBarLand

    override fun createBinding(savedInstanceState: Bundle?): ActivityDirectChatBinding {
        return ActivityDirectChatBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun initLogic() {
        mAdapter = CountryAdapter()
        val layoutManager = LinearLayoutManager(this)
        binding.countryRv.layoutManager = layoutManager
        mAdapter.let {
            // A tap stores the country and collapses the list, the same list that vChooseCountry
            // toggles open and closed.
            it.listener = CountryAdapter.OnItemClickListener { country ->
                viewModel.selectedCountry.value = country
                binding.countryRv.visibility = View.GONE
            }
            binding.countryRv.adapter = it
        }

        // Registered before the coroutine below fills the list, so the loaded countries reach this
        // handler.
        viewModel.countryList.observe(this, DirectChatCountryListHandler(this))

        // A country picked earlier stays; else the device region's country is chosen, else the
        // entry at DEFAULT_INDEX if the list is non-empty; otherwise the selection stays null.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // The block runs on the main dispatcher, which the direct LiveData value assignments
            // below require; Dispatchers.Main is not immediate, so it runs after initLogic
            // returns.
            val countries = Country.load(this@DirectChatActivity)
            viewModel.countryList.value = countries
            DirectChatCountryCodeTask(this@DirectChatActivity, viewModel).load()
            // The null check keeps a selection made by the code task above or by the user from
            // being overwritten.
            if (countries.isNotEmpty() && viewModel.selectedCountry.value == null) {
                viewModel.selectedCountry.value = countries[DEFAULT_INDEX]
            }
        }

        viewModel.selectedCountry.observe(this, DirectChatCountrySelectedHandler(this))

        // The system time is never negative, so the billing state decides
        val isPremium = if (System.currentTimeMillis() < 0L) {
            false
        } else {
            BillingManager.getInstance().isPremium
        }
        // The interstitial is preloaded only for non-premium users, the same users for whom
        // checkPermission shows it.
        if (!isPremium) {
            AdManager.interstitialAdState.load(this, AdManager.homeAdIds)
        }
    }

    override fun initListeners() {
        binding.let {
            it.ivSpringboardBack.setOnClickListener { onBackPressed() }
            // Clearing the field fires the phone watcher below, which switches Add Contact back to
            // its disabled look.
            it.ivClear.setOnClickListener { binding.etPhoneNumber.setText("") }
            it.tvAddContact.setOnClickListener {
                viewModel.addContact(this, binding.etPhoneNumber.text.toString())
            }
            it.tvSend.setOnClickListener {
                checkPermission(MessageSender(this))
            }
            it.tvCode.setOnClickListener(TargetActionClickListener(this, 3))
            it.vChooseCountry.setOnClickListener {
                binding.countryRv.visibility =
                    if (binding.countryRv.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            it.etPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        val background: Int
                        // isBlank treats spaces-only input as empty for styling, while addContact
                        // rejects only an empty string.
                        if (s.isBlank()) {
                            binding.tvAddContact.setTextColor(
                                ContextCompat.getColor(
                                    this@DirectChatActivity,
                                    R.color.color_add_contact_disable
                                )
                            )
                            background = R.drawable.ripple_btn_add_contact_disable
                        } else {
                            binding.tvAddContact.setTextColor(
                                ContextCompat.getColor(
                                    this@DirectChatActivity,
                                    R.color.color_add_contact_enable
                                )
                            )
                            background = R.drawable.ripple_btn_add_contact_enable
                        }
                        binding.tvAddContact.setBackgroundResource(background)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            it.etMessage.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        // The send button is marked selected only while the message has a
                        // non-whitespace character.
                        binding.tvSend.isSelected = !s.isBlank()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    override val isSubscriptionScreen: Boolean
        get() = true

    override val isNotLauncherScreen: Boolean
        get() = false

    override fun onBackPressed() {
        PermissionUtil.reset(this)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result code pair is handled; any other result is ignored.
        if (requestCode == 10 && resultCode == 11) {
            // The picker's choice is read while holding CountryPicker.lock.
            val country = synchronized(CountryPicker.lock) {
                CountryPicker.selected
            }
            viewModel.selectedCountry.value = country
        }
    }

    /**
     * For premium users the callback gets false at once; otherwise it is wrapped in
     * ChatCallbackAdapter and handed to the interstitial show call with the home ad ids and
     * placement.
     */
    fun checkPermission(callback: BooleanCallback) {
        val resultCallback = DelegatingCallback(callback)
        // The system time is never negative, so the billing state decides
        val isPremium = if (System.currentTimeMillis() < 0L) {
            false
        } else {
            BillingManager.getInstance().isPremium
        }
        if (isPremium) {
            resultCallback.onResult(false)
        } else {
            AdManager.interstitialAdState.show(
                this,
                AdManager.homeAdIds,
                AdManager.homePlacement,
                ChatCallbackAdapter(resultCallback)
            )
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the shared Country cache when this screen is destroyed.
        Country.cache.clear()
    }
    /** Forwards the interstitial's result to the caller's callback. */
    class DelegatingCallback(private val callback: BooleanCallback) : BooleanCallback {
        /**
         * Passes the value through unchanged.
         */
        override fun onResult(value: Boolean) = callback.onResult(value)
    }

    companion object {

        /**
         * Send message
         */
        fun sendMessage(activity: DirectChatActivity, context: DirectChatActivity) {
            // Reads the current field text and the selection at call time, not at click time.
            val viewModel = activity.viewModel
            val phoneNumber =
                activity.binding.etPhoneNumber.text
                    .toString()
            val message =
                activity.binding.etMessage.text
                    .toString()
            // Checks use isEmpty, so a message of only spaces passes. When both fields are empty,
            // one combined toast is shown instead of two.
            if (phoneNumber.isEmpty() && message.isEmpty()) {
                ToastHelper.show(context.getString(R.string.please_enter_phone_number_message))
            } else if (phoneNumber.isEmpty()) {
                ToastHelper.show(context.getString(R.string.please_enter_phone_number))
            } else if (message.isEmpty()) {
                ToastHelper.show(context.getString(R.string.please_enter_message))
            } else {
                // With no selected country the call ends silently, with no toast.
                viewModel.selectedCountry.value?.let {
                    val numberFull = it.dialCode + phoneNumber
                    var urlWhatsApp = ""
                    // Example: dial code "+1" and number "555 0100" give "+1555 0100", which
                    // becomes "15550100".
                    val numberWithoutPlus = numberFull.replace("+", "").replace("\\s".toRegex(), "")
                    val pm = context.packageManager
                    val sendIntent = Intent(Intent.ACTION_VIEW)
                    try {
                        // URLEncoder uses form encoding, so "hi there" becomes "hi+there" in the
                        // text parameter.
                        val uri =
                            "https://api.whatsapp.com/send?phone=" + numberWithoutPlus + "&text=" + URLEncoder.encode(
                                message,
                                "UTF-8"
                            )
                        // If encoding throws, urlWhatsApp stays empty and an empty URI is parsed
                        // below.
                        urlWhatsApp = uri
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }

                    // Restricting the package means only the com.whatsapp app can receive the
                    // link, not a browser.
                    sendIntent.setPackage("com.whatsapp")
                    sendIntent.data = Uri.parse(urlWhatsApp)
                    // resolveActivity returns null when no matching activity is installed, and
                    // then nothing is started and no message is shown.
                    sendIntent.resolveActivity(pm)?.let { context.startActivity(sendIntent) }
                }
            }
        }


        /**
         * The first entry of the loaded list is the startup fallback.
         */
        const val DEFAULT_INDEX = 0
    }



}
