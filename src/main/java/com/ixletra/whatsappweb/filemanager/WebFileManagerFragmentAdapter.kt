/*
 * Supplies a fixed list of file fragments and their titles to a ViewPager, and records the tag
 * that each of the first three pages carries once it is instantiated.
 */
package com.ixletra.whatsappweb.filemanager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * fragments and titles are indexed by the same position, so titles needs at least as many entries
 * as fragments. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
class WebFileManagerFragmentAdapter(
    fm: FragmentManager,
    val fragments: ArrayList<out AbsFileFragment<*>>,
    val titles: ArrayList<String>
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Each tag stays empty until its page is first instantiated.
     */
    var imageTag = ""
    var videoTag = ""
    var docsTag = ""

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super returns the fragment already held by the FragmentManager for this position, or
        // else adds the one from getItem. Its tag is then recorded by position, with a fixed
        // fallback name when the tag is null; positions past 2 are not recorded.
        val fragment = super.instantiateItem(container, position) as Fragment
        when (position) {
            0 -> imageTag = if (fragment.tag != null) {fragment.tag
                    .toString()} else "TAG_IMG"

            1 -> videoTag = if (fragment.tag != null) {fragment.tag
                    .toString()} else "TAG_VIDEO"

            2 -> docsTag = if (fragment.tag != null) {fragment.tag
                    .toString()} else "TAG_DOCS"

        }
        return fragment
    }

}
