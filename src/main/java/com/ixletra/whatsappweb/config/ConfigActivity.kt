/*
 * Config screen on BaseActivity that inflates its binding and wires its one button to
 * MultiClickListener with kind 5. The logic and view hooks are left empty, so there is no other
 * setup.
 */
package com.ixletra.whatsappweb.config

import android.os.Bundle
import app.listeners2.MultiClickListener
import com.ixletra.whatsappweb.BaseActivity
import com.ixletra.whatsappweb.databinding.ActivityConfigBinding

/** The hidden config screen, opened by a long press on the Settings title: its button restarts the app. */
class ConfigActivity : BaseActivity<ActivityConfigBinding>() {
    override fun createBinding(savedInstanceState: Bundle?): ActivityConfigBinding =
        ActivityConfigBinding.inflate(layoutInflater)

    override fun initLogic() {}

    override fun initView() {}

    override fun initListeners() {
        binding.button.setOnClickListener(MultiClickListener(this, 5))
    }
}
