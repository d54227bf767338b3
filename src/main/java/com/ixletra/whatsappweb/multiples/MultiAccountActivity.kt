/*
 * Five separate activity classes with no code of their own, so each account slot is its own
 * component while all of its behaviour comes from MainActivity.
 */
package com.ixletra.whatsappweb.multiples

import com.ixletra.whatsappweb.MainActivity

// The web client of accounts 1 to 5: MainActivity, each run in a process of its own (see the
// manifest), so that each keeps its own WebView data folder (App) and hands its USERINFO back to
// MultiEntryActivity on Back.

class MultiAccountActivity1 : MainActivity()

class MultiAccountActivity2 : MainActivity()

class MultiAccountActivity3 : MainActivity()

class MultiAccountActivity4 : MainActivity()

class MultiAccountActivity5 : MainActivity()
