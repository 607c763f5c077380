/*
 * Builds the home screen, with a search box, an emulator button, a banner carousel, a category
 * bar, a paged game list and three rank buttons. When Config.isFistLoad_Home is set, it fetches
 * banners, categories and the first page of games through HomeViewModel, then stores them in
 * HomeViewModel's class-level fields. Later view rebuilds draw from those fields instead.
 * Scrolling to the bottom asks for the next page, adds it to HomeViewModel.games and keeps the
 * list's scroll position. Each rank button sets Config.isFistLoad_Rank from RankViewModel.tag
 * before opening RankActivity.
 */
package com.velnora.switch51.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import com.velnora.switch51.GameDetailActivity
import com.velnora.switch51.MnqActivity
import com.velnora.switch51.Models.Banners
import com.velnora.switch51.Models.GameItem
import com.velnora.switch51.R
import com.velnora.switch51.RankActivity
import com.velnora.switch51.SearchResultActivity
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.DialogHelper
import com.velnora.switch51.Utils.LoadingDialog
import com.velnora.switch51.Utils.UserHelper
import com.velnora.switch51.databinding.FragmentHomeBinding
import com.velnora.switch51.ui.rank.RankViewModel

class HomeFragment : Fragment() {

    /**
     * Set in onCreateView; the binding getter throws a NullPointerException whenever this is null.
     */
    private var _binding: FragmentHomeBinding? = null

    val binding get() = _binding!!
    /**
     * Scoped to this fragment by ViewModelProvider(this); the cached data sit in HomeViewModel's
     * class-level fields, not in this instance.
     */
    var homeViewModel: HomeViewModel?=null

    @SuppressLint("UseRequireInsteadOfGet", "NewApi")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        homeViewModel =
            ViewModelProvider(this).get(HomeViewModel::class.java)

        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        //设置游戏分类栏的父布局context
        val categoryBoxContext = binding.categoryBox.context

        //监听搜索点击事件
        binding.txtNameKey.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Only key-up is handled, so one Enter press starts one search rather than two.
                // Returning false on every path lets the EditText still process the key itself.
                if (event.action == KeyEvent.ACTION_UP) {
                    val _nameKey = (v as EditText).text.toString()
                    // Only empty text shows the hint dialog; whitespace-only text still opens a
                    // search.
                    if (_nameKey.length>0) {
                        val SearchResultIntent = Intent(activity, SearchResultActivity::class.java)
                        SearchResultIntent.putExtra("nameKey", _nameKey)
                        startActivity(SearchResultIntent)
                    } else {
                        DialogHelper.ShowMessage(categoryBoxContext,"请先输入游戏关键字，关键字越少，内容越多")
                    }
                    return@setOnKeyListener false
                }
            }
            return@setOnKeyListener false
        }

        //模拟器
        binding.btnMnq.setOnClickListener {
            startActivity(Intent(activity, MnqActivity::class.java))
        }

        //获取轮播图
        val banner: Banner<HashMap<String?, Any?>, BannerImageAdapter<HashMap<String?, Any?>>> =
            binding.bannerView

        // Read once here; the first-entry branch runs only while Config holds true, and it sets
        // the flag to false below.
        val isFistLoad_Home = Config.isFistLoad_Home

        //是否第一次进入
        if(isFistLoad_Home ){
            //加载轮播图
            loadBanners(banner)

            //显示加载框
            LoadingDialog.show(root)

            //首次进入需要初始化
            HomeViewModel.init()

            //加载游戏分类及游戏列表数据
            homeViewModel!!.LoadGategoryList{
                // Categories are cached for later recreations; one made before this callback runs
                // gets them from here, through this fragment's binding.
                HomeViewModel.categories = it

                // The category bar is built from the fetched list; this fragment is passed along
                // with it.
                GameItem.setGameCateroryItem(categoryBoxContext, it,this)

                // The new page is added to the shared list, and the whole list is then bound
                // again. The catch block hides the dialog so a failed load does not leave it on
                // screen.
                homeViewModel!!.LoadGamesByPage(true){
                    HomeViewModel.games.addAll(it)
                    GameItem.setGameItem(categoryBoxContext, binding.gamesList, HomeViewModel.games)
                    LoadingDialog.hide(root)
                }.catch { LoadingDialog.hide(root) }
            }

            // Cleared at once, before either callback completes, so a view rebuilt mid-load takes
            // the cached branch with possibly empty data; the callbacks then fill that view.
            Config.isFistLoad_Home = false

        }else{
            // needLoad is true only when no banners have been cached yet by an earlier loadBanners
            // callback.
            loadBanners(banner,HomeViewModel.banners == null)
            HomeViewModel.categories?.let { GameItem.setGameCateroryItem(categoryBoxContext, it,this) }
            // Bound even when the list is still empty, as happens when the view is rebuilt before
            // the first load finishes.
            GameItem.setGameItem(categoryBoxContext, binding.gamesList, HomeViewModel.games)
            LoadingDialog.hide(root)
        }

        //解决recyclerview执行对应的notify后，回到最上方问题
        var recyclerviewState: Parcelable? = binding.gamesList.layoutManager?.onSaveInstanceState()

        //解决draw 下拉，滑动失效
        binding.gamesList.isNestedScrollingEnabled = false
        //监听布局的Y坐标
        binding.nestedView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if(scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)){
                // The listener reaches here only at the exact bottom, where scrollY equals child
                // height minus viewport height: content 3000 px tall in a 1000 px view triggers at
                // scrollY 2000. Any stored search key is cleared before paging.
                if(HomeViewModel.nameKey!="") HomeViewModel.nameKey = ""
                // The page index is bumped before the request; a failed load rolls it back, so
                // that page is asked for again next time.
                HomeViewModel.pageIndex++

                //显示加载框
                LoadingDialog.show(root)

                //滚动到底部加载更多数据
                homeViewModel!!.LoadGamesByPage(HomeViewModel.categoryId == -1){
                    // Pages are appended, so the list grows, for example 20 + 20 = 40 items after
                    // a second page of 20.
                    HomeViewModel.games.addAll(it)

                    //保存当前滚动位置
                    recyclerviewState = binding.gamesList.layoutManager?.onSaveInstanceState()
                    //绑定
                    GameItem.setGameItem(categoryBoxContext, binding.gamesList, HomeViewModel.games)
                    //恢复滚动位置
                    binding.gamesList.layoutManager?.onRestoreInstanceState(recyclerviewState)

                    //隐藏加载框
                    LoadingDialog.hide(root)
                }.catch {
                    HomeViewModel.pageIndex--
                    LoadingDialog.hide(root)
                }
            }
        }

        //如果已登陆，同步数据
        if(UserHelper.isLogin()){
            // Requests the collect lists for the four types 0 to 3, one call per type.
            val dataset = arrayListOf<Int>(0,1,2,3)

            dataset.forEach {
                UserHelper.getUserCollectList(it)
            }
        }


        /*绑定排行榜 start*/
        binding.btnLasest.setOnClickListener {
            // Only sets the flag while it is false; a true value set earlier is kept. tag "0"
            // gives false and any other tag gives true. toInt throws if the tag is not numeric.
            if(!Config.isFistLoad_Rank) {
                Config.isFistLoad_Rank = RankViewModel.tag.toInt() != 0
            }

            // The tab to open is passed as the string extra goTag.
            val intent = Intent(categoryBoxContext,RankActivity::class.java)
            intent.putExtra("goTag","0")
            startActivity(intent)
        }

        binding.btnRank.setOnClickListener {
            // Overwrites the flag on every click: true unless RankViewModel.tag is "1". For
            // example, tag "0" gives true.
            Config.isFistLoad_Rank = RankViewModel.tag.toInt() != 1

            val intent = Intent(categoryBoxContext,RankActivity::class.java)
            intent.putExtra("goTag","1")
            startActivity(intent)
        }

        binding.btnChinese.setOnClickListener {
            // Same rule with tag "2"; tag "2" gives false.
            Config.isFistLoad_Rank = RankViewModel.tag.toInt() != 2

            val intent = Intent(categoryBoxContext,RankActivity::class.java)
            intent.putExtra("goTag","2")
            startActivity(intent)
        }
        /*绑定排行榜 end*/

        return root
    }

    @SuppressLint("NewApi")
    private fun loadBanners(banner: Banner<HashMap<String?, Any?>, BannerImageAdapter<HashMap<String?, Any?>>> ,needLoad:Boolean = true){
        Banners.GetBanners(needLoad) { banners ->
            binding.tvBannerTitle.text = banners[0]["Name"].toString()

            // Caching here makes later view rebuilds call loadBanners with needLoad false.
            HomeViewModel.banners = banners

            banner.setAdapter(object : BannerImageAdapter<HashMap<String?, Any?>>(banners) {
                override fun onBindView(holder: BannerImageHolder?, data: HashMap<String?, Any?>?, position: Int, size: Int) {
                    // The image address is Config.img_Domain followed by the banner's CoverPath
                    // value.
                    val imageUrl = Config.img_Domain + data!!["CoverPath"]
                    Glide.with(holder!!.itemView)
                        .load(imageUrl)
                        .placeholder(R.drawable.default_img)
                        .into(holder.imageView)

                    //图片添加的点击事件
                    holder.imageView.setOnClickListener {
                        // The whole banner map is serialized to JSON and sent to
                        // GameDetailActivity as the data extra.
                        val jsonData = Gson().toJson(data)

                        val intent = Intent(context, GameDetailActivity::class.java)
                        intent.putExtra("data", jsonData)
                        startActivity(intent)
                    }
                }
            })

            //添加轮转监听
            banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Keeps the title matched to the current slide by indexing the same banners list
                // with the selected position.
                override fun onPageSelected(position: Int) {
                    binding.tvBannerTitle.text = banners[position]["Name"].toString()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }
}
