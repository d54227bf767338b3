/*
 * Holds the selected country and the country list as LiveData for DirectChatActivity, and starts
 * the system screen for inserting a contact with a prefilled phone number.
 */
package com.ixletra.whatsappweb.chat

import android.content.Intent
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixletra.whatsappweb.R
import model.Country
import app.statusbar.ToastHelper

class DirectChatViewModel : ViewModel() {

    /**
     * Starts as null, which lets the activity's startup code choose a default country.
     */
    private val _selectedCountry = MutableLiveData<Country?>().apply {
        value = null
    }
    /**
     * Exposed as the mutable type because the activity writes the value directly.
     */
    val selectedCountry = _selectedCountry

    private val _countryList = MutableLiveData<ArrayList<Country>>().apply {
        value = ArrayList()
    }
    val countryList = _countryList

    fun addContact(
        context: DirectChatActivity,
        phoneNumber: String
    ) {
        if (phoneNumber.isEmpty()) {
            ToastHelper.show(context.getString(R.string.please_enter_phone_number))
            return
        }
        val addContactIntent = Intent(Intent.ACTION_INSERT)
        addContactIntent.type = "vnd.android.cursor.dir/person"
        addContactIntent.type = ContactsContract.Contacts.CONTENT_TYPE
        // Each assignment replaces the previous type, so the intent is sent with
        // RawContacts.CONTENT_TYPE.
        addContactIntent.type = ContactsContract.RawContacts.CONTENT_TYPE
        addContactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
        context.startActivity(addContactIntent)

    }
}
