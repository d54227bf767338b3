package dispatchers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object MainDispatcher {
    @JvmField val dispatcher: MainCoroutineDispatcher = Dispatchers.Main
}
