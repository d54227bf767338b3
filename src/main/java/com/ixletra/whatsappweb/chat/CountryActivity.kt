/*
 * Shows a searchable list of countries read from a bundled JSON asset. initLogic attaches a
 * CountryAdapter to the RecyclerView and registers observers on the view model's countries and
 * filteredCountries. It then launches a coroutine that turns each JSON entry into a Country,
 * filters the entries and hands them to the view model with the current search text. Typing and
 * submitting in the search bar go through their own listeners, and losing focus, the back button
 * and system back all hide the keyboard.
 */
package com.ixletra.whatsappweb.chat

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.billing.CountObserver
import app.billing.MediaListObserver
import app.chat.support.AdapterItemListener
import app.chat.support.SearchSubmitListener
import app.chat.support.SearchTextWatcher
import model.Country
import com.ixletra.whatsappweb.BaseActivity
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.databinding.ActivityCountryBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class CountryActivity : BaseActivity<ActivityCountryBinding>() {
    override
    /**
     * Every instance reports true to BaseActivity.
     */
    val isSubscriptionScreen: Boolean get() = true

    companion object {
        const val NO_FLAG = 0
    }

    /**
     * This is assigned in initLogic, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: CountryAdapter
    /**
     * The view model is created on first access and scoped to this activity, so it survives
     * configuration changes.
     */
    val viewModel by lazy { ViewModelProvider(this)[CountryViewModel::class.java] }


    override fun createBinding(bundle: Bundle?): ActivityCountryBinding {
        return ActivityCountryBinding.inflate(layoutInflater)
    }
    override fun initView() {

    }
    override fun initLogic() {
        mAdapter = CountryAdapter()

        val linearLayoutManager = LinearLayoutManager(this)
        binding.countryRv.layoutManager = linearLayoutManager
        mAdapter.listener = AdapterItemListener(this)
        binding.countryRv.adapter = mAdapter
        viewModel.countries.observe(this, MediaListObserver(this, 1))
        viewModel.filteredCountries.observe(this, CountObserver(this, 1))
        // Builds the country list from the bundled JSON and hands it to the view model
        viewModel.viewModelScope.launch(Dispatchers.Main) {

            val countryList = ArrayList<Country>()
            val jsonArray = JSONObject(Utils.loadJSONFromAsset(baseContext)).getJSONArray("countries")
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                // A resource id of zero means no drawable matched the code, so the entry falls
                // back to a fixed flag and every row has an image.
                var flag = getFlagImage(jsonObject.getString("code"), baseContext)
                if(flag ==0){
                    flag = R.drawable.flag_ad
                }
                val country = Country(
                    name = jsonObject.getString("name"),
                    nativeName = jsonObject.getString("nativeName"),
                    dialCode = jsonObject.getString("dialCode"),
                    isoCode = jsonObject.getString("code"),
                    flagRes = flag
                )
                // When onlyKeepSIM is false every country is kept; when it is true, a code missing
                // from enableSupportedCountries is dropped.
                if(!Constant.onlyKeepSIM || CloudinaryManager.enableSupportedCountries.contains(jsonObject.getString("code"))){
                    countryList.add(country)
                }

            }
            // The search box text is read here, after parsing has finished, and passed along with
            // the full list.
            viewModel.updateCountryList(countryList, binding.searchBar.text.toString())

        }

        binding.searchBar.addTextChangedListener(SearchTextWatcher(this))
        binding.searchBar.setOnEditorActionListener(SearchSubmitListener(this))
        binding.searchBar.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }
        binding.backBtn.setOnClickListener {
            hideKeyboard()
            finish()
        }
    }


    override fun initListeners() {

    }

    /**
     * This acts only while the input method is active, and clearing focus afterwards also fires
     * the focus listener above.
     */
    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(binding.searchBar.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            binding.searchBar.clearFocus()
        }
    }

    /**
     * The keyboard is hidden only after the default back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard()
    }


}
