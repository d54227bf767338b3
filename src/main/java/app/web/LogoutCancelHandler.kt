/*
 * Result callback for a declined logout prompt that only logs the value "cancle" under the
 * "log_out_check" event.
 */
package app.web

import app.result.ActivityResult
import app.util3.DialogHelpers
import com.ixletra.whatsappweb.web.WebFragment

class LogoutCancelHandler(private val fragment: WebFragment) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        DialogHelpers.logEventWithValue("log_out_check", "cancle")
    }
}
