package toast

import android.content.Context
import android.widget.Toast

/** Shows the given toast as soon as it is made. */
class ResultToast(val context: Context, val toast: Toast) {
    init {
        toast.show()
    }
}
