/*
 * Receives the mobile ads SDK's initialization result and walks its per-adapter status map,
 * building a string form of the whole map and of each adapter's status.
 */
package app.listeners2

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdInitListener : OnInitializationCompleteListener {
	override fun onInitializationComplete(status: InitializationStatus) {
		val msg = status.adapterStatusMap.toString()

		// 读取每个适配器的状态
		for ((_, v) in status.adapterStatusMap) {
			val info = "$v"
		}
	}
}
