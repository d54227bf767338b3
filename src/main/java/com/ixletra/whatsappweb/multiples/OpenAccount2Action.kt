/*
 * Opens MultiAccountActivity2 with the second tile's UserInfo through startWithUserInfo, so its
 * result reaches receiveData; the scope argument is ignored.
 */
package com.ixletra.whatsappweb.multiples

import kotlinx.coroutines.CoroutineScope

class OpenAccount2Action(
    private val activity: MultiEntryActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        activity.startWithUserInfo(
            MultiAccountActivity2::class.java,
            activity.binding.account2.getUserInfo()
        )
    }
}
