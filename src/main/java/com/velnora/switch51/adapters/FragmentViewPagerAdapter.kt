/*
 * Feeds ViewPager2 its pages straight from a caller-supplied mutable list, so the page count and
 * each page come from that list's current contents.
 */
package com.velnora.switch51.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2的适配器，可以放多个不同的Fragment页面
 * @property fragmentList MutableList<Fragment> 页面列表
 */
class FragmentViewPagerAdapter(fragManager: FragmentManager, private val fragmentList: MutableList<Fragment>,lifecycle: Lifecycle):
    FragmentStateAdapter(fragManager,lifecycle) {

    fun addFragment(fragment:Fragment){
        fragmentList.add(fragment)
    }

    override fun getItemCount() = fragmentList.size //传入页面数量
    /**
     * Returns the stored instance itself rather than building a new one on each call.
     */
    override fun createFragment(position: Int) = fragmentList[position] //传入页面

}
