/*
 * Shows a two-page tab view, with videos at position 0 and tools at 1, plus a search box that
 * reloads the list of whichever page is current. The lists, the shared adapter and the current tab
 * index live in static members of InformationViewModel, so they outlast this fragment's view. The
 * tab listener writes the index into tag as a string, and both the rebuilt view and the search
 * handler read it back. The first load fetches labels and then both lists before it attaches the
 * adapter; later views reuse the stored data and jump to the saved tab.
 */
package com.velnora.switch51.ui.information

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.velnora.switch51.ToolsFragment
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.DialogHelper
import com.velnora.switch51.Utils.LoadingDialog
import com.velnora.switch51.VideoFragment
import com.velnora.switch51.adapters.FragmentViewPagerAdapter
import com.velnora.switch51.databinding.FragmentInformationBinding

class InformationFragment : Fragment(), TabLayout.OnTabSelectedListener {

    var informartionModel: InformationViewModel? = null
    private var _binding: FragmentInformationBinding? = null
    private val fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Only valid between onCreateView and onDestroyView; any access after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {

      val fragmentManager = childFragmentManager
      informartionModel = ViewModelProvider(this).get(InformationViewModel::class.java)
      _binding = FragmentInformationBinding.inflate(inflater, container, false)
      val root: View = binding.root
      binding.tabMode.addOnTabSelectedListener(this)
      val viewPager = binding.viewPager
      // The pages belong to this fragment and live as long as its view; a rebuilt view gets new ones.
      fragmentList.clear()
      InformationViewModel.mainAdapter = FragmentViewPagerAdapter(fragmentManager, fragmentList,
          viewLifecycleOwner.lifecycle)
      // A swipe selects the matching tab, and through onTabSelected that also records the new
      // position in tag.
      viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
          override fun onPageSelected(position: Int) {
              binding.tabMode.getTabAt(position)?.select()
          }
      })
      val fragToolDetail = ToolsFragment()
      val videoFragment=VideoFragment()
       // The page list is only filled inside the loadLabels callback, so the pager has no pages
       // until the labels return. The adapter is then attached once per loaded list, and the
       // dialog is hidden only when the tools list arrives. The flag is cleared inside the
       // callback, so if the labels never come back, the next view repeats this first load.
       if (Config.isFistLoad_Information) {
          LoadingDialog.show(root)
          InformationViewModel.init("-1")
          InformationViewModel.loadLabels {
                   fragmentList.add(videoFragment)
                   fragmentList.add(fragToolDetail)
                  viewPager.offscreenPageLimit = 1
                   InformationViewModel.LoadVideosByPage {
                     InformationViewModel.videoList.addAll(it)
                     viewPager.adapter = InformationViewModel.mainAdapter
                 }
                    InformationViewModel.LoadToolsByPage {
                         InformationViewModel.toolsList.addAll(it)
                         viewPager.adapter = InformationViewModel.mainAdapter
                         LoadingDialog.hide(root)
                    }
           Config.isFistLoad_Information=false
          }
         } else {
            fragmentList.add(videoFragment)
            fragmentList.add(fragToolDetail)
            // A fresh adapter is built here, while searches below reattach the shared mainAdapter
            // built above for this view.
            viewPager.adapter = FragmentViewPagerAdapter(fragmentManager, fragmentList,
                viewLifecycleOwner.lifecycle)
            // tag holds the string that onTabSelected wrote, such as "1" for the tools tab; toInt
            // throws if it is not numeric.
            val position = InformationViewModel.tag.toInt()
             binding.tabMode.getTabAt(position)?.select()
             binding.viewPager.currentItem = position
             LoadingDialog.hide(root)
        }
      //搜索
      binding.txtNameKey.setOnKeyListener { v, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
              val nameKey = (v as EditText).text.toString()
              LoadingDialog.show(binding.root)
              val currentPage = InformationViewModel.tag
              // The tag value chooses which list to search; any value other than "0" or "1"
              // matches no branch, and nothing is loaded.
              when (currentPage) {
                  "0" -> {
                      InformationViewModel.init("0")
                      InformationViewModel.videoConfig["nameKey"] = nameKey
                      InformationViewModel.LoadVideosByPage {
                          // An empty result shows a message and leaves the pager as it is; results
                          // are only added to videoList when there is at least one.
                          if (it.size > 0) {
                              InformationViewModel.videoList.addAll(it)
                              // The view may be gone by the time the answer comes; the list is kept.
                              if (_binding == null) return@LoadVideosByPage
                              viewPager.adapter = InformationViewModel.mainAdapter
                              setPosition()
                          } else {
                              DialogHelper.ShowMessage(root.context,"不好意思，暂时没有搜索到您要的结果...");
                          }
                          LoadingDialog.hide(root)
                      }
                  }
                   "1" -> {
                       InformationViewModel.init("1")
                       InformationViewModel.toolsConfig["nameKey"] = nameKey
                       InformationViewModel.LoadToolsByPage {
                            // Unlike the video branch, results are appended before the view check,
                            // so the shared list is updated even when the view is gone.
                            InformationViewModel.toolsList.addAll(it)
                            if (_binding == null) return@LoadToolsByPage
                          if(it.size>0){
                              viewPager.adapter = InformationViewModel.mainAdapter
                              setPosition()
                          }else{
                              DialogHelper.ShowMessage(root.context,"不好意思，暂时没有搜索到您要的结果...");
                          }
                            LoadingDialog.hide(root)
                       }
                   }
               }
          }
          // Returning false leaves the key event unconsumed, so the EditText still handles it as
          // usual.
          false
      }
      return root
    }
  /**
   * Re-selects the tab saved in tag and moves the pager there without animation; the search
   * callbacks call it after they reattach the adapter.
   */
  fun setPosition() {
        val position: Int = InformationViewModel.tag.toInt()
        binding.tabMode.getTabAt(position)?.select()
       binding.viewPager.setCurrentItem(position,false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets pending load callbacks see null and skip their view work.
        _binding = null
    }

     /**
      * The tapped tab drives the pager, and its index is stored as a string in tag, where the
      * search handler and the next view read it.
      */
     override fun onTabSelected(tab: TabLayout.Tab?) {
         if (tab != null) {
             binding.viewPager.currentItem = tab.position
             InformationViewModel.tag = tab.position.toString()
         }
     }
  override fun onTabReselected(tab: TabLayout.Tab?) {
     // do nothing
  }
   override fun onTabUnselected(tab: TabLayout.Tab?) {
   // do nothing
   }
}
