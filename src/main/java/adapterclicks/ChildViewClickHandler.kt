/*
 * Being a fun interface, it can be given as a Kotlin lambda.
 */
package adapterclicks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/** A tap on a child view of an adapter row. */
fun interface ChildViewClickHandler {
    fun onChildViewClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
