/*
 * Reads the fifth tile's UserInfo and starts MultiAccountActivity5 through startWithUserInfo, so
 * the returned data reaches receiveData; the scope argument is unused.
 */
package com.ixletra.whatsappweb.multiples

import kotlinx.coroutines.CoroutineScope

/**
 * 说明：  打开第五个账号
 */
class OpenAccount5Action(
    private val activity: MultiEntryActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        activity.startWithUserInfo(
            MultiAccountActivity5::class.java,
            activity.binding.account5.getUserInfo()
        )
    }
}
