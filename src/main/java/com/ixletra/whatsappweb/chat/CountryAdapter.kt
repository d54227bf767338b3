/*
 * Binds Country items to RecyclerView rows, each showing a flag, a name and a dial code with a
 * plus prefix. setItems swaps in a new list and redraws every row only when the contents differ. A
 * row click goes to a CountryClickListener built from this adapter, the row position and the
 * country.
 */
package com.ixletra.whatsappweb.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.support.CountryClickListener
import model.Country
import com.ixletra.whatsappweb.databinding.ItemNationBinding
import java.util.ArrayList

class CountryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: OnItemClickListener? = null
    private var items = ArrayList<Country>()

    /**
     * The three row views are looked up once per holder, so binding does no lookups.
     */
    class CountryViewHolder(binding: ItemNationBinding) : RecyclerView.ViewHolder(binding.root) {
        val countryName: TextView
        val countryFlag: ImageView
        val countryCode: TextView

        init {
            countryCode = binding.countryCode
            countryName = binding.countryName
            countryFlag = binding.countryFlag
        }
    }

    /**
     * As a fun interface, listener can be given a lambda.
     */
    fun interface OnItemClickListener {
        fun onItemClick(country: Country?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CountryViewHolder(ItemNationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val country = items[position]
        // This cast holds because onCreateViewHolder returns a CountryViewHolder for every
        // viewType.
        val countryViewHolder = holder as CountryViewHolder
        if (country != null) {
            // Destructuring goes by position: Country is built as name, nativeName, dialCode,
            // isoCode, flagRes, so code is the dial code, and "44" shows as "+44".
            val (name, _, code, _, flagResId) = country
            countryViewHolder.countryFlag.setImageResource(flagResId)
            countryViewHolder.countryName.text = name.toString()
            countryViewHolder.countryCode.text = "+$code"
            // A new listener is set on every bind because recycled views keep the previous row's
            // listener.
            countryViewHolder.itemView.setOnClickListener(CountryClickListener(this, position, country))
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Null empties the list, and a list with equal elements in the same order returns early
     * without notifying. Any other list is stored by reference.
     */
    fun setItems(items: ArrayList<Country>?) {
        if (items == null) {
            this.items.clear()
        } else {
            if (listOf(*this.items.toTypedArray()) == listOf(*items.toTypedArray())) {
                return
            }
            this.items = items
        }
        notifyDataSetChanged()
    }
}
