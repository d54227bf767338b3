/*
 * Holds three string resource ids with defaults; a caller can reassign any of them before the
 * dialog reads them.
 */
package common

import com.ixletra.whatsappweb.R

/**
 * Texts of the rating dialog: a question, and the answers that rate and that decline.
 */
class RatingDialogConfig {
    var question = R.string.rating_tips_1
    var rate = R.string.vyes
    var decline = R.string.vno
}
