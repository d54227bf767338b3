/*
 * Robolectric tests cover the multi-account entry screen opened from home: the premium gate,
 * account 2's screen running in its own process, downloading and storing its avatar, and renaming
 * a tile. Helpers stand in for other parts of the app. storePurchase writes a purchase row and
 * waits until BillingManager reports premium. serve starts a local HttpServer that answers every
 * path with a fixed status and body and counts requests. startAccountTwo sets the process name
 * before building the screen. settle mixes virtual and real time so results from background
 * threads reach the UI.
 */
package com.ixletra.whatsappweb.multiples

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.Process
import app.account.AccountRenameDialog
import app.account.UserInfo
import app.billing.BillingManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.ixletra.whatsappweb.MainActivity
import com.ixletra.whatsappweb.billing.SubscriptionActivity
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import store.PurchaseMessage
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import javax.imageio.ImageIO
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MultiAccountTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Idles the main looper in real time too, for the download, database and image threads. */
    private fun settle(until: () -> Boolean = { false }) {
        // Runs up to 60 rounds of 300 ms virtual time plus a 50 ms sleep. With the default
        // condition it always runs all 60, about 3 s of real sleep.
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            if (until()) return
            Thread.sleep(50)
        }
    }

    private fun openFromHome(): MultiEntryActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.binding.loginFunction.performClick()
        settle()
        return Robolectric.buildActivity(MultiEntryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            .also { settle() }
    }

    /**
     * Reads the stored Accountant row by key; [0] throws when no row has that key.
     */
    private fun account(key: String) = LitePal.where("key = ?", key).find(Accountant::class.java)[0]

    /** Past the gate: the test stores a purchase where the billing sync would, and the gate reads it. */
    private fun storePurchase() {
        // join makes sure the row is written before settle starts polling isPremium.
        thread {
            BillingManager.getInstance().db.subscriptionDao().send(PurchaseMessage().apply { key = "vipStatus_id"; productId = "test" })
        }.join()
        settle { BillingManager.getInstance().isPremium }
    }

    /**
     * Shared by every server a test starts; the failed-download test polls it to know that the
     * request arrived.
     */
    private val requests = AtomicInteger()

    /** The avatar's host: answers every path with status and body. */
    private fun serve(status: Int, body: ByteArray): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            requests.incrementAndGet()
            // A length of -1 tells HttpServer to send no body, and otherwise the exact length is
            // declared up front.
            ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    /** Runs account 2's screen in its own process, as the manifest declares it. */
    private fun startAccountTwo(intent: Intent): MultiAccountActivity2 {
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A single process entry with this pid and the :account2 name.
        shadowOf(manager).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            pid = Process.myPid()
            processName = app.packageName + ":account2"
        }))
        return Robolectric.buildActivity(MultiAccountActivity2::class.java, intent).setup().get().also { settle() }
    }

    @Test
    fun unpaidOpeningAnAccountLeadsToThePremiumPromptAndSubscription() {
        val entry = openFromHome()
        entry.binding.account2.performClick()
        settle()
        val prompt = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(prompt.isShowing)
        prompt.getActionButton(WhichButton.POSITIVE).performClick()
        val next = shadowOf(entry).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, next.component!!.className)
        // Without a purchase, the prompt's positive button starts only the subscription screen,
        // with FROM set to 3.
        assertEquals(3, next.getIntExtra("FROM", 0))
        assertEquals(null, shadowOf(entry).nextStartedActivity)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, to see the avatar on the tile
    fun accountTwoPastTheGateSavesThePageAvatarAndTheTileStoresAndShowsIt() {
        val entry = openFromHome()
        storePurchase()
        entry.binding.account2.performClick()
        settle()
        val open = shadowOf(entry).nextStartedActivity
        assertEquals(MultiAccountActivity2::class.java.name, open.component!!.className)
        // The started intent carries a UserInfo whose key is Account2.
        assertEquals("Account2", open.getParcelableExtra<UserInfo>("USERINFO")!!.key)

        val account = startAccountTwo(open)
        // Builds a solid red 8×8 JPEG, so the tile's centre pixel can later be checked for red.
        val image = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB).apply { createGraphics().apply { color = java.awt.Color.RED; fillRect(0, 0, 8, 8) } }
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        val server = serve(200, jpeg)
        val page = account.webFragment.loginWebView!!
        // The page reports an avatar URL on the local server; the screen downloads it and fills
        // userInfo's avatarPath.
        page.avatarDetected("http://127.0.0.1:${server.address.port}/avatar")
        settle { account.userInfo!!.avatarPath.isNotEmpty() }
        server.stop(0)
        val saved = File(account.userInfo!!.avatarPath)
        // The file is named after the account key with .jpg and holds exactly the served bytes.
        assertEquals("Account2.jpg", saved.name)
        assertTrue(saved.readBytes().contentEquals(jpeg))

        account.onBackPressed()
        val result = shadowOf(account)
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, result.resultCode)
        // Hands the result to the entry screen, as the system would on return.
        shadowOf(entry).receiveResult(open, result.resultCode, result.resultIntent)
        val avatar = entry.binding.account2.binding.ivAvatar
        // Waits until the row holds the path and the tile's drawable is no longer 24 wide, that
        // is, the decoded avatar is showing.
        settle { account("Account2").avatarPath.isNotEmpty() && avatar.drawable.intrinsicWidth != 24 }
        assertEquals(saved.path, account("Account2").avatarPath)
        val shown = (avatar.drawable as BitmapDrawable).bitmap
        val pixel = shown.getPixel(shown.width / 2, shown.height / 2)
        // JPEG compression shifts colours slightly, so thresholds are used: red above 0xe0 and
        // green below 0x20.
        assertTrue(Color.red(pixel) > 0xe0 && Color.green(pixel) < 0x20)
    }

    @Test
    fun renameStoresTheNewNameAndTheTileShowsIt() {
        val entry = openFromHome()
        // The more button opens the rename dialog, prefilled with the stored name.
        entry.binding.account3.binding.ivMore.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AccountRenameDialog
        assertEquals("Account 3", dialog.binding.etName.text.toString())
        dialog.binding.etName.setText("Work")
        // Clicking tvDelete stores the edited name, as the row check below confirms.
        dialog.binding.tvDelete.performClick()
        settle { entry.binding.account3.binding.etName.text.toString() == "Work" }
        assertEquals("Work", account("Account3").accountName)
        // A fresh entry screen must read the new name back from the database.
        val again = Robolectric.buildActivity(MultiEntryActivity::class.java).setup().get()
        settle { again.binding.account3.binding.etName.text.toString() == "Work" }
        assertEquals("Work", again.binding.account3.binding.etName.text.toString())
    }

    @Test
    fun aFailedAvatarDownloadOrAnEmptyPathKeepsTheStoredAvatar() {
        val entry = openFromHome()
        // The row is given a stored path on a worker thread, and join waits for the save.
        val stored = account("Account2").apply { avatarPath = "/kept.jpg" }
        thread { stored.save() }.join()
        // The screen starts with an empty avatar path.
        val info = UserInfo("Account2", "Account 2", "")
        val account = startAccountTwo(Intent(app, MultiAccountActivity2::class.java).putExtra("USERINFO", info))
        val server = serve(404, ByteArray(0))
        account.webFragment.loginWebView!!.avatarDetected("http://127.0.0.1:${server.address.port}/avatar")
        // The first wait lasts until the 404 request arrives, and the second gives the failure
        // handling time to finish.
        settle { requests.get() > 0 }
        settle()
        server.stop(0)
        assertEquals("", account.userInfo!!.avatarPath)
        account.onBackPressed()
        // The result is passed in directly; its empty path must not overwrite /kept.jpg in the
        // row.
        entry.receiveData(shadowOf(account).resultIntent)
        settle()
        assertEquals("/kept.jpg", account("Account2").avatarPath)
    }
}
