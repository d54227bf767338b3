/*
 * Tests the direct-chat screen reached from the home page's scan tile. The screen turns a country
 * code and a local number into a messenger send link and starts a contact insert. It picks the
 * country through CountryActivity for a result. The messenger is registered with the package
 * manager as an https VIEW handler so the send intent can resolve. Without it, the send tap starts
 * nothing.
 */
package com.ixletra.whatsappweb.chat

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.ContactsContract
import com.ixletra.whatsappweb.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DirectChatTest {
    private val app = RuntimeEnvironment.getApplication()

    // The messenger package the send code names: the app id's last part, less "web".
    private val messenger = "com." + app.packageName.substringAfterLast('.').removeSuffix("web")

    // The interstitial stand-in shows after a loading dialog of about a second; the search filters
    // on a worker thread.
    private fun settle(until: (() -> Boolean)? = null) = repeat(if (until == null) 10 else 100) {
        if (until?.invoke() == true) return
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    private fun installMessenger() {
        // An activity under the messenger package that accepts https VIEW intents is enough for
        // the send link to resolve to it.
        val component = ComponentName(messenger, "$messenger.Send")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
    }

    /**
     * Goes through the home tile, and settles after the click so any ad step before the start can
     * finish.
     */
    private fun openFromHome(): DirectChatActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.binding.scanFunction.performClick()
        settle()
        return Robolectric.buildActivity(DirectChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            .also { settle() }
    }

    private fun send(chat: DirectChatActivity, number: String, message: String): Intent? {
        chat.binding.etPhoneNumber.setText(number)
        chat.binding.etMessage.setText(message)
        chat.binding.tvSend.performClick()
        settle()
        return shadowOf(chat).nextStartedActivity
    }

    @Test
    fun homeTileOpensTheChatWithTheFullNumberAndAddsTheContact() {
        installMessenger()
        val chat = openFromHome()
        // The default code shows the country, then the dialling prefix.
        assertEquals("(US)+1", chat.binding.tvCode.text.toString())

        val sent = send(chat, "555 0100", "hi & bye")!!
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals(messenger, sent.`package`)
        // The phone is the code's digits plus the local digits with the space removed: 1 and
        // 5550100 give 15550100. The text is form-encoded, so & becomes %26 and spaces become +.
        assertEquals("/send?phone=15550100&text=hi+%26+bye", sent.data!!.encodedPath + "?" + sent.data!!.encodedQuery)

        chat.binding.tvAddContact.performClick()
        // The add-contact tap passes the number as typed, with its space kept.
        val insert = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("555 0100", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE))
    }

    @Test
    fun countryPickerListsSearchesByNameAndReturnsThePick() {
        installMessenger()
        val chat = openFromHome()
        chat.binding.tvCode.performClick()
        val request = shadowOf(chat).nextStartedActivityForResult
        // The picker is opened for a result with request code 10, and a picked row returns result
        // code 11.
        assertEquals(10, request.requestCode)
        val picker = Robolectric.buildActivity(CountryActivity::class.java, request.intent).setup().get()
        settle()
        val rows = picker.binding.countryRv
        assertEquals(245, rows.adapter!!.itemCount)
        // The uppercase query still narrows the 245 rows down to exactly one.
        picker.binding.searchBar.setText("GERM")
        settle { rows.adapter!!.itemCount == 1 }
        assertEquals(1, rows.adapter!!.itemCount)
        // The list has no parent layout in the test, so it is measured and laid out by hand before
        // a view holder exists for position 0.
        rows.measure(0, 0)
        rows.layout(0, 0, 480, 800)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(11, shadowOf(picker).resultCode)

        // The result is fed back against the same request intent with no data, and the chat screen
        // then shows the picked country.
        shadowOf(chat).receiveResult(request.intent, 11, null)
        assertEquals("(DE)+49", chat.binding.tvCode.text.toString())
        // With +49, the number 151 2345678 becomes 491512345678 in the link.
        assertEquals("491512345678", send(chat, "151 2345678", "hallo")!!.data!!.getQueryParameter("phone"))
    }

    @Test
    fun sendRefusesAnEmptyNumberOrMessageAndSkipsAMissingMessenger() {
        val chat = openFromHome()
        assertNull(send(chat, "", "hello"))
        assertEquals("Please enter a phone number", ShadowToast.getTextOfLatestToast())
        assertNull(send(chat, "5550100", ""))
        assertEquals("Please enter a message", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        // Not installed: the tap starts nothing and says nothing.
        assertNull(send(chat, "5550100", "hello"))
        assertNull(ShadowToast.getLatestToast())

        // Add contact checks only the number, and an empty one gives the same toast as send.
        chat.binding.etPhoneNumber.setText("")
        chat.binding.tvAddContact.performClick()
        assertNull(shadowOf(chat).nextStartedActivity)
        assertEquals("Please enter a phone number", ShadowToast.getTextOfLatestToast())
    }
}
