/*
 * Shows one stored account inside a layout inflated into this LinearLayout. Construction reads a
 * display text and a lookup key from XML attributes and shows the text at once. A main-thread
 * coroutine then fetches the Accountant row with that key on the IO dispatcher, and either binds
 * it or calls initData when there is none. getUserInfo runs the same query on demand to build a
 * UserInfo, and bindAccount pushes a row's name and avatar into the views.
 */
package com.ixletra.whatsappweb.multiples

import app.account.UserInfo
import app.account.initData
import app.clicks.ClickDispatcher

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.databinding.LayoutAccountBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.litepal.LitePal

class AccountView(context: Context, attrs: AttributeSet?)
    : LinearLayout(context, attrs, 0) {

    companion object {
        /**
         * Index of the row taken from each query result; with getOrElse, an empty result yields
         * null instead of throwing.
         */
        const val DEFAULT_VALUE: Int = 0
    }
    val binding = LayoutAccountBinding.bind(View.inflate(context, R.layout.layout_account, this))
    /**
     * SupervisorJob lets one failed child coroutine end without cancelling the others in this
     * scope.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val key: String

    init {
        // The array is recycled before any view is touched.
        context.obtainStyledAttributes(attrs, R.styleable.AccountView).run {
            val nameText = getText(R.styleable.AccountView_account_text)
            // A missing attribute leaves the key empty, so the queries then look for rows whose
            // key is the empty string.
            key = getString(R.styleable.AccountView_account_key) ?: ""
            recycle()

            binding.etName.text = nameText
            scope.launch(Dispatchers.Main) {
                val account = withContext(Dispatchers.IO) {
                    LitePal.where("key = ?", key).find(Accountant::class.java)?.getOrElse(DEFAULT_VALUE) { null }
                }
                if (account != null) {
                    bindAccount(account)
                } else {
                    initData()
                }
            }
        }
        binding.ivMore.setOnClickListener(ClickDispatcher(this, 6))
    }

    suspend fun getUserInfo(): UserInfo = withContext(Dispatchers.IO) {
        val account =
            LitePal.where("key = ?", key).find(Accountant::class.java)?.getOrElse(DEFAULT_VALUE) { null }
        if (account != null) {
            UserInfo(account.key,
                account.accountName.ifEmpty {
                    // An empty stored name falls back to a string resource for the five known
                    // keys, and to defaultAccountName for any other key.
                    when (account.key) {
                        "Account1" -> context.getString(R.string.account1)
                        "Account2" -> context.getString(R.string.account2)
                        "Account3" -> context.getString(R.string.account3)
                        "Account4" -> context.getString(R.string.account4)
                        "Account5" -> context.getString(R.string.account5)
                        else -> account.defaultAccountName
                    }
                },
                account.avatarPath
            )
        } else {
            UserInfo("", "", "")
        }
    }
    fun bindAccount(accountInfo: Accountant) {
        if (accountInfo.accountName.isNotEmpty()) {
            binding.etName.text = accountInfo.accountName
        }
        Glide.with(context)
            .load(accountInfo.avatarPath)
            .placeholder(R.drawable.ic_person_add_24)
            .circleCrop()
            .into(binding.ivAvatar)
    }
}
