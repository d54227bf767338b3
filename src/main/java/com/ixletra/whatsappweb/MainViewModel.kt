/*
 * Keeps home-screen LiveData in a ViewModel so observers see the same values after the activity is
 * recreated.
 */
package com.ixletra.whatsappweb

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the home screen that outlives a recreated MainActivity: the function panel mode
 * (panelMode: 0 hides the panel) and whether the web page may raise the keyboard.
 */
class MainViewModel : ViewModel() {
    val panelMode = MutableLiveData(0)
    val keyboardEnabled = MutableLiveData(true)

    /**
     * Reads null as true, the starting value.
     */
    fun isKeyboardEnabled(): Boolean = keyboardEnabled.value ?: true
}
