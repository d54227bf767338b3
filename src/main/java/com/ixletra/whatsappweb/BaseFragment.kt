/*
 * Base fragment that inflates the subclass binding in onCreateView, then calls initArgs, initViews
 * and initListeners in that order, so views exist before listeners are attached. Subclasses that
 * return true from isEventBusEnabled are registered with the default EventBus from onStart until
 * onStop.
 */
package com.ixletra.whatsappweb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

/**
 * 基类 Fragment
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container : ViewGroup?,
        savedInstanceState: Bundle?): View? {
        //初始化vb,绑定当前view
        binding = createBinding(savedInstanceState)

        //初始化Fragment传递的数据对象
        initArgs()

        //初始化View控件
        initViews()

        //初始化事件监听
        initListeners()

        return binding.root
    }

    /**
     * 子類創建ViewBinding對象
     */
    abstract fun createBinding(savedInstanceState: Bundle?): VB

    /**
     * 初始化View控件
     */
    abstract fun initViews()

    /**
     * 初始化點擊事件監聽
     */
    abstract fun initListeners()

    /**
     * 初始化Fragment傳遞的數據對象
     */
    abstract fun initArgs()


    /***
     * 注册、反注册 EventBus
     */

    open fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }


}
