/*
 * Guide screen on BaseActivity with no setup of its own. It inflates its binding, leaves the logic
 * and view hooks empty, and only routes a tap anywhere on the root to MultiClickListener with kind
 * 0.
 */
package com.ixletra.whatsappweb

import android.os.Bundle
import app.listeners2.MultiClickListener
import com.ixletra.whatsappweb.databinding.LayoutPathPermissionStorageGuideBinding

/** Shows how to grant the storage folder access; a tap closes it. */
class PermissionStorageGuideActivity : BaseActivity<LayoutPathPermissionStorageGuideBinding>() {
    override fun createBinding(savedInstanceState: Bundle?): LayoutPathPermissionStorageGuideBinding =
        LayoutPathPermissionStorageGuideBinding.inflate(layoutInflater)

    override fun initLogic() {}

    override fun initView() {}

    override fun initListeners() {
        binding.root.setOnClickListener(MultiClickListener(this, 0))
    }
}
