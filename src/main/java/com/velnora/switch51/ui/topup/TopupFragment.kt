/*
 * Shows three pages of cheats, saves and mods in a ViewPager2 linked to a TabLayout, filled from
 * lists held on the TopupViewModel companion. The first creation, flagged by Config, loads those
 * lists with an empty key. Later creations attach the pages to data already loaded and return to
 * the saved tab. Pressing Enter in the search box reloads the lists for the typed key. Tab clicks
 * and page swipes both write the shown position to TopupViewModel.tag, which setPosition and the
 * restore path read back.
 */
package com.velnora.switch51.ui.topup

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.velnora.switch51.CheatFragment
import com.velnora.switch51.ModFragment
import com.velnora.switch51.SaveFragment
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.LoadingDialog
import com.velnora.switch51.adapters.FragmentViewPagerAdapter
import com.velnora.switch51.databinding.FragmentTopupBinding

class TopupFragment : Fragment(), com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    private var _binding: FragmentTopupBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws outside that span.
     */
    private val binding get() = _binding!!
    var topupViewModel: TopupViewModel? = null

    /**
     * Every adapter built here shares this list, so pages added after an adapter is constructed
     * still reach it.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The pages belong to this fragment and live as long as its view; a rebuilt view gets new ones.
        val fragmentManager = childFragmentManager
        topupViewModel =
            ViewModelProvider(this)[TopupViewModel::class.java]

        _binding = FragmentTopupBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Tab clicks move the pager through onTabSelected; together with the page callback below,
        // tabs and pages stay in step both ways.
        binding.tabMode.addOnTabSelectedListener(this)

        val viewPager = binding.viewPager

        val fragmentViewPagerAdapter = FragmentViewPagerAdapter(
            fragmentManager, fragmentList, viewLifecycleOwner.lifecycle)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            //滑动到某个页卡
            override fun onPageSelected(position: Int) {
                val tab = binding.tabMode.getTabAt(position)
                tab?.select()
                // Stored as text so a later view can reopen on this page.
                TopupViewModel.tag = position.toString()
            }
        })

        // Search on Enter: reload cheats, then saves and the mods for the key
        binding.txtNameKey.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {

                val txtNameKey = v as EditText


                // Only the key-up of Enter gets here, so one press starts one search.
                LoadingDialog.show(root)
                TopupViewModel.init("-1")
                TopupViewModel.nameKey = txtNameKey.text.toString()
                TopupViewModel.LoadCheatsByPage(TopupViewModel.nameKey){
                    TopupViewModel.cheats.addAll(it)
                    TopupViewModel.LoadSavesByPage(TopupViewModel.nameKey){
                        TopupViewModel.saves.addAll(it)
                        viewPager.adapter = fragmentViewPagerAdapter
                        setPosition()
                    }

                    // Mods load inside the cheats callback, so the adapter is attached and the
                    // dialog hidden only after cheats and mods arrive. The saves callback, which
                    // may finish later, attaches it again.
                    TopupViewModel.LoadModsByGameKey{
                        TopupViewModel.mods.addAll(it)
                        viewPager.adapter = fragmentViewPagerAdapter
                        LoadingDialog.hide(root)
                        setPosition()
                    }
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still receives it.
            false
        }





        val saveFragment = SaveFragment()

        val cheatFragment = CheatFragment()

        val modFragment = ModFragment()


        // The field outlives the view; without clearing, a rebuilt view would show six pages
        // instead of three.
        fragmentList.clear()
        if(Config.IsFistLoad_Topup){
            LoadingDialog.show(root)
            TopupViewModel.init("-1")

            fragmentList.add(cheatFragment)
            fragmentList.add(saveFragment)
            fragmentList.add(modFragment)
            // With three pages this is 1, which keeps one page on each side of the current one
            // alive.
            viewPager.offscreenPageLimit = fragmentList.size - 2
            TopupViewModel.LoadCheatsByPage(""){
                TopupViewModel.cheats.addAll(it)
                TopupViewModel.LoadSavesByPage(""){
                    TopupViewModel.saves.addAll(it)
                    // The pager stays empty until a callback attaches the adapter, and it starts
                    // on page 0 because no position is restored on this path.
                    viewPager.adapter = fragmentViewPagerAdapter
                }
                TopupViewModel.LoadModsByPage{
                    TopupViewModel.mods.addAll(it)
                    viewPager.adapter = fragmentViewPagerAdapter
                    LoadingDialog.hide(root)
                }

            }
            // Cleared as soon as loading starts, not when it ends, so any later view takes the
            // restore branch.
            Config.IsFistLoad_Topup = false
        }
        else{
            fragmentList.add(cheatFragment)
            fragmentList.add(saveFragment)
            fragmentList.add(modFragment)
            viewPager.adapter = FragmentViewPagerAdapter(
                fragmentManager, fragmentList, viewLifecycleOwner.lifecycle)

            // The position last written by onPageSelected or onTabSelected; for example, "2"
            // reopens the mods page.
            val tab = TopupViewModel.tag.toInt()


            val tab1 = binding.tabMode.getTabAt(tab)
            tab1?.select()
            // This setter scrolls smoothly, unlike setPosition, which jumps without animation.
            binding.viewPager.currentItem = tab


            LoadingDialog.hide(root)
        }


        return root
    }

    /**
     * Called after a search reload so the refreshed pager shows the page that was open before the
     * search.
     */
    fun setPosition(){
        val tab = TopupViewModel.tag.toInt()
        val tab1 = binding.tabMode.getTabAt(tab)
        tab1?.select()
        binding.viewPager.setCurrentItem(tab, false);
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; binding must not be read after this.
        _binding = null
    }

    override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
        if (tab != null) {
            // Writes the same tag as onPageSelected, so the saved position matches whichever way
            // the page changed.
            binding.viewPager.currentItem = tab.position
            TopupViewModel.tag = tab.position.toString()
        }
    }

    override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
    }

}
