package com.ixletra.whatsappweb.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.chat.support.CountryFilterTask;
import model.Country;

import java.util.ArrayList;

/**
 * Holds the full country list and a filtered list as two separate LiveData.
 */
public final class CountryViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<Country>> countries;
    public final MutableLiveData<ArrayList<Country>> filteredCountries;

    /**
     * Both start with an empty list, so getValue() is non-null from construction. setValue
     * requires the main thread, so this constructor must run there.
     */
    public CountryViewModel() {
        countries = new MutableLiveData<>();
        countries.setValue(new ArrayList<>());

        filteredCountries = new MutableLiveData<>();
        filteredCountries.setValue(new ArrayList<>());
    }

    /**
     * Sets the full list, then the part of it whose names contain the search text (all of it for an
     * empty text).
     */
    public void updateCountryList(ArrayList<Country> list, String query) {
        countries.setValue(list);
        filteredCountries.setValue(new CountryFilterTask(query, this).filter());
    }
}
