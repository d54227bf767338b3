/*
 * Opens MultiAccountActivity3 with the third tile's UserInfo through startWithUserInfo, so its
 * result reaches receiveData; the scope argument is ignored.
 */
package com.ixletra.whatsappweb.multiples

import kotlinx.coroutines.CoroutineScope

class OpenAccount3Action (
    private val activity: MultiEntryActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        activity.startWithUserInfo(
            MultiAccountActivity3::class.java,
            activity.binding.account3.getUserInfo()
        )
    }
}
