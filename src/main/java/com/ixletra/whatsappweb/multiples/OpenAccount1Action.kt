/*
 * Opens MultiAccountActivity1 with the first tile's UserInfo through startWithUserInfo, so its
 * result reaches receiveData; it can be invoked with or without a CoroutineScope.
 */
package com.ixletra.whatsappweb.multiples

import kotlinx.coroutines.CoroutineScope

class OpenAccount1Action(
    private val activity: MultiEntryActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        activity.startWithUserInfo(
            MultiAccountActivity1::class.java,
            activity.binding.account1.getUserInfo()
        )
    }
}
