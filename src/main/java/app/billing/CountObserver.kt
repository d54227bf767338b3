/*
 * Forwards an observed value to a target picked by mTargetType: type 0 posts whether a nullable
 * Int count is positive to a MediatorLiveData, and any other type passes a Country list to a
 * CountryActivity's adapter.
 */
package app.billing

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import model.Country
import com.ixletra.whatsappweb.chat.CountryActivity

// mTargetType selects what mTarget is and how the observed value is applied to it.
class CountObserver(private val mTarget: Any?, private val mTargetType: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mTargetType) {
            0 -> {
                val target = mTarget as MediatorLiveData<Boolean>
                val value = t as Int?
                if (value == null) {
                    return
                }
                target.postValue(value > 0)
            }
            else -> {
                val target = mTarget as CountryActivity
                val value = t as ArrayList<Country>?
                target.mAdapter.setItems(value)
            }
        }
    }
}
