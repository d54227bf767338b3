/*
 * Replaces the bound service with a local Binder, so getOpenId runs without a real service. The
 * binder checks the interface token, records the three strings the client sends, and answers with
 * a fixed id.
 */
package app.openid

import android.content.pm.Signature
import android.os.Binder
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenIdClientTest {
    @Test
    fun asksTheServiceWithThePackageAndItsSignatureSha1() {
        val app = RuntimeEnvironment.getApplication()
        // The package gets a single known signature, so the digest the client sends can be written
        // as a constant in the assertion.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature(byteArrayOf(1, 2, 3)))
        val asked = ArrayList<String?>()
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("com.heytap.openid.IOpenID")
                // The strings are read in the order the client wrote them: the package, the
                // digest, then the fixed name.
                repeat(3) { asked += data.readString() }
                // The no-exception header must come before the result, because an AIDL-style reply
                // is read header first.
                reply!!.writeNoException()
                reply.writeString("ouid-1")
                return true
            }
        }
        val client = OpenIdClient()
        // Calling the connection's callback by hand gives the binder to the client as if binding
        // had finished.
        client.connection.onServiceConnected(null, service)
        assertEquals("ouid-1", client.getOpenId(app))
        // SHA-1 of 01 02 03, with its bytes 08 and 07 kept at two digits
        assertEquals(listOf(app.packageName, "7037807198c22a7d2b0807371d763779a84fdfcf", "OUID"), asked)
    }
}
