/*
 * Keeps process-wide state for an information screen in a companion object: paging settings and
 * loaded lists for videos and tools, labels and a pager adapter. init resets paging for the chosen
 * kind. The loaders then post the current page index, page size, name key and an sk value from
 * HttpHelper.GetSK() to API endpoints and pass the parsed list to a callback. The page loaders and
 * the label-id loader report an empty list when the request fails, while loadLabels and
 * loadHotLabels call back only for a non-empty body. getLabelName finds names only after
 * loadLabels has filled labels.
 */
package com.velnora.switch51.ui.information

import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.utils.scopeNet
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.HttpHelper
import com.velnora.switch51.Utils.JsonHelper
import com.velnora.switch51.adapters.FragmentViewPagerAdapter

class InformationViewModel: ViewModel() {
    companion object {
        /**
         * Each config must hold "pageIndex" before its loader runs, because a missing key turns
         * into the text "null", toInt then throws, and the scope's catch reports an empty list.
         */
        var toolsConfig: HashMap<String,Any> = HashMap<String,Any>()
        var videoConfig: HashMap<String,Any> = HashMap<String,Any>()

        /**
         * The same page size is sent by every paged request in this object.
         */
        var pageSize:Int = Config.information_PageSize

        //视频0 工具1  全部 -1
        var tag = "0"
        var nameKey = ""


        var toolsList:ArrayList<HashMap<String,Any>> = ArrayList()
        var videoList:ArrayList<HashMap<String,Any>> = ArrayList()
        var labels:ArrayList<HashMap<String,Any>> = ArrayList()


        var mainAdapter: FragmentViewPagerAdapter? = null

        /**
         * "-1" resets both kinds, and any other tag only clears nameKey. New list objects are
         * assigned, so code still holding an old list keeps its old rows.
         */
        fun init(tag:String){
            when(tag){
                "0"->{
                    videoConfig["pageIndex"] = 1
                    videoConfig["nameKey"] = ""
                    videoList = ArrayList<HashMap<String,Any>>()
                }
                "1"->{
                    toolsConfig["pageIndex"] = 1
                    toolsConfig["nameKey"] = ""
                    toolsList = ArrayList<HashMap<String,Any>>()
                }
                "-1"->{
                    toolsConfig["pageIndex"] = 1
                    toolsConfig["nameKey"] = ""
                    toolsList = ArrayList<HashMap<String,Any>>()
                    videoConfig["pageIndex"] = 1
                    videoConfig["nameKey"] = ""
                    videoList = ArrayList<HashMap<String,Any>>()
                }
            }
            // The shared nameKey is cleared here but is not what the loaders send; they read
            // nameKey from each config map.
            this.nameKey = ""


        }


        fun LoadToolsByPage(call:(ArrayList<HashMap<String,Any>>)->Unit): NetCoroutineScope {

           return  scopeNet{
                var url = Config.api_Domain + "API.asmx/GetToolsByPage"
                val result = Post<String>(url, null) {
                    // The index is stored as Any, so it goes through text: a stored 1 becomes "1"
                    // and then 1.
                    param("pageIndex", toolsConfig["pageIndex"].toString().toInt())
                    param("pageSize", pageSize)
                    param("nameKey", toolsConfig["nameKey"].toString())
                    param("sk", HttpHelper.GetSK())
                }.await()
                // A failed or unreadable answer gives an empty page, so the caller still hears back.
                call(JsonHelper.getList(result) ?: ArrayList())

            }.catch { call(ArrayList()) }

        }

        fun LoadVideosByPage(call:(ArrayList<HashMap<String,Any>>)->Unit): NetCoroutineScope {

           return  scopeNet{
                var url = Config.api_Domain + "API.asmx/GetVideosByPage"
                println(nameKey)
                val result = Post<String>(url, null) {
                    param("pageIndex", videoConfig["pageIndex"].toString().toInt())
                    param("pageSize", pageSize)
                    param("nameKey", videoConfig["nameKey"].toString())
                    param("sk", HttpHelper.GetSK())
                }.await()
                println(result)
                call(JsonHelper.getList(result) ?: ArrayList())


            }.catch { call(ArrayList()) }

        }


        fun loadLabels(call:()->Unit ): Unit{
            var url = Config.api_Domain + "API.asmx/GetLabels"
            scopeNet{
                val result = Post<String>(url, null) {
                    param("sk", HttpHelper.GetSK())
                }.await()
                // An empty body leaves labels as they were and skips the callback, so a caller
                // waiting on it hears nothing.
                if (result.length > 0) {
                    labels =
                        JsonHelper.getList(result)!!
                    call()
                }

            }

        }

     //　获取tag
        fun getLabelName (labelId:String):String{
            var name = ""
            // The loop does not stop at a match, so with duplicate IDs the last one wins, and no
            // match returns "".
            labels.forEach {
                if(it["ID"].toString()== labelId )
                 name=  it["LabelName"].toString()
            }
            return name
        }


        fun loadHotLabels (call:(HashMap<String,Any>)->Unit){
            scopeNet {
                var url = Config.api_Domain + "json/labelConfig.json"

                val result = Get<String>(url, null).await()
                println("result:" + result)

                // As in loadLabels, an empty body means the callback is never called.
                if (result.length > 0) {
                    val json= JsonHelper.getMap(result)
                    call(json!!)
                }
            }
        }


        fun LoadVideosByLabelId (lid:String,call:(ArrayList<HashMap<String,Any>>)->Unit): NetCoroutineScope {

            return  scopeNet{
                var url = Config.api_Domain + "API.asmx/GetVideosByLabelId"
                val result = Post<String>(url, null) {
                    param("lid", lid)
                    // Always asks for the first page; no per-label page index is kept.
                    param("pageIndex", 1)
                    param("pageSize", pageSize)
                    param("sk", HttpHelper.GetSK())
                }.await()
                println(result)
                call(JsonHelper.getList(result) ?: ArrayList())

            }.catch { call(ArrayList()) }

        }

        fun referViewPager( viewPager: ViewPager2)
        {
            // mainAdapter is null until something assigns it, and then the pager gets no adapter.
            viewPager.adapter= mainAdapter
        }

    }
}
