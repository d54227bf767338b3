// Stand-in for the obfuscated name (k) of BaseRecyclerViewAdapterHelper's lazy table of item
// providers by view type: the served adapter's own table, which it keeps private.
package app.listeners

import com.chad.library.adapter.base.BaseProviderMultiAdapter

val BaseProviderMultiAdapter<*>.k: Lazy<*>
    get() = BaseProviderMultiAdapter::class.java.getDeclaredField("mItemProviders\$delegate")
        .apply { isAccessible = true }.get(this) as Lazy<*>
