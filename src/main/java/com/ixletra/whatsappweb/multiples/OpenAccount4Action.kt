/*
 * Reads the fourth tile's UserInfo and starts MultiAccountActivity4 through startWithUserInfo, so
 * the returned data reaches receiveData; the scope argument is unused.
 */
package com.ixletra.whatsappweb.multiples

import kotlinx.coroutines.CoroutineScope

/**
 * 说明：  打开第四个账号
 */
class OpenAccount4Action(
    private val activity: MultiEntryActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        activity.startWithUserInfo(
            MultiAccountActivity4::class.java,
            activity.binding.account4.getUserInfo()
        )
    }
}
