/*
 * Builds a dialog that shows one game's name and cover from a string-keyed map and offers two
 * download buttons. create() inflates the layout and starts one or two lookups through GameHelper
 * whose callbacks write link and code fields back into the same map the Builder holds. The button
 * listeners read those fields only when tapped. Each button first checks UserHelper.isLogin() and
 * then GameHelper.CanDownload(); it shows a login message or an activation prompt wired to
 * Config.gotoActive when a check fails.
 */
package com.velnora.switch51

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.DialogHelper
import com.velnora.switch51.Utils.GameHelper
import com.velnora.switch51.Utils.UserHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class GameDetailDialog:Dialog {

    /**
     * Delegates to the theme constructor with 0, so the default dialog theme applies.
     */
    constructor(context: Context):this(context,0){

    }

    constructor(context: Context,game:HashMap<String, Any?>) : this(context,0) {

    }

    /**
     * themeResId is forwarded to super, so the style passed from create() reaches the dialog; 0 keeps
     * the default dialog theme.
     */
    constructor(context: Context, themeResId: Int):super(context, themeResId){

    }
    var cxt:Context? = null
    var txtTitle: String? = null
    var coverPath: String? = null

    var game: HashMap<String, Any?>? = null

    /**
     * setData stores the caller's map by reference, so the callbacks started in create() also
     * change the caller's map.
     */
    class Builder(private val context: Context) {
        private var positiveButtonClickListener: DialogInterface.OnClickListener? = null
        private var negativeButtonClickListener: DialogInterface.OnClickListener? = null

        var game: HashMap<String, Any?>? = null

        fun setPositiveButton(listener: DialogInterface.OnClickListener): Builder {
            this.positiveButtonClickListener = listener
            return this
        }

        fun setNegativeButton(listener: DialogInterface.OnClickListener): Builder {
            this.negativeButtonClickListener = listener
            return this
        }
        /**
         * Call this before create(): with no map, gid becomes the text "null" and gid.toInt()
         * throws a NumberFormatException.
         */
        fun setData(game:HashMap<String, Any?>): Builder {
            this.game = game
            return this
        }

        fun create(): GameDetailDialog {
            @SuppressLint("ServiceCast")
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Uses the NobackDialog style through the themeResId constructor.
            val dialog = GameDetailDialog(context, R.style.NobackDialog)
            val layout = inflater.inflate(R.layout.game_detail_layout, null)
            // Clears the window's own background to transparent, so only what the inflated layout
            // draws is visible.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            dialog.addContentView(layout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The ID is turned into a string and then parsed again; an Int 42 gives "42" and then
            // 42, while a value whose string form is "42.0" makes toInt() throw.
            var gid = game?.get("ID").toString()
            // The URL and password are written into the shared map when the callback fires; a tap
            // that comes first opens nothing.
            GameHelper.GetDownloadPath(gid.toInt()){
                game?.let { temp ->
                    temp["DownloadUrl"] = it["url"].toString()
                    temp["password"] = it["password"].toString()
                }
            }
            // Computed once from the map's marker value, so it stays true after the Ali callback
            // replaces "AliUrl" with the real link.
            var hasali = game?.get("AliUrl").toString() == "Has"
            if (hasali){
                GameHelper.GetDownloadAliPath(gid.toInt()){
                    println(it)
                    game?.let { temp ->
                        temp["AliUrl"] = it["AliUrl"].toString()
                        temp["AliPwd"] = it["AliPwd"].toString()
                    }
                }
            }


            val txtTitle = layout.findViewById<TextView>(R.id.txtTitle)
            // A missing "Name" shows the text "null".
            txtTitle.text = game?.get("Name").toString()

            val imgCover = layout.findViewById<ImageView>(R.id.imgCover)
            // The cover path is appended to Config.img_Domain; a missing "CoverPath" appends
            // "null". Glide shows default_img while the image loads.
            var path = Config.img_Domain+game?.get("CoverPath")
            Glide.with(context).load(path).placeholder(R.drawable.default_img).into(imgCover)
            val btnBaidu = layout.findViewById<TextView>(R.id.btnBaidu)
            btnBaidu.setOnClickListener { view ->
                if (UserHelper.isLogin()) {
                    if (GameHelper.CanDownload()) {
                        try {
                            if (game?.get("DownloadUrl") == null) return@setOnClickListener
                            val intent = Intent("android.intent.action.VIEW")
                            intent.addCategory("android.intent.category.BROWSABLE")
                            val uri =
                                Uri.parse(game?.get("DownloadUrl")?.toString() + "?pwd=" + game?.get("password")?.toString())
                            intent.data = uri
                            // When no app can handle the VIEW intent, startActivity throws, and
                            // the catch below shows a message.
                            ContextCompat.startActivity(context, intent, null)
                        } catch (e: java.lang.Exception) {
                            DialogHelper.ShowMessage(context, "当前手机未安装浏览器")
                        }
                    } else {
                        DialogHelper.showAlertDialog(
                            context,
                            "下载提示",
                            "您是非激活用户，暂时无法下载，激活用户下载永久免费包更新，是否先去激活？",
                            "优惠激活",
                            "取消",
                            DialogInterface.OnClickListener { dialog, which ->
                                Config.gotoActive(context)
                            }
                        )
                    }
                } else {
                    DialogHelper.ShowMessage(context, "下载游戏前请先去【我的】登陆")
                }
            }

            val btnAli = layout.findViewById<TextView>(R.id.btnAli)
            btnAli.setOnClickListener { view ->
                if (UserHelper.isLogin()) {
                    if (GameHelper.CanDownload()) {
                        if (hasali) {
                            // Before the Ali callback has arrived there is no code or link yet.
                            if (game?.get("AliPwd") == null) return@setOnClickListener
                            try {
                                // The block runs on the calling thread. The code is copied and the
                                // toast is shown first; after the 1500 ms delay, the link opens.
                                runBlocking {
                                    var pwd = game?.get("AliPwd").toString()
                                    var clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    // The clip has an empty label and holds only the code text.
                                    var clipData = ClipData.newPlainText("", pwd)
                                    clipboard.setPrimaryClip(clipData)
                                    Toast.makeText(context, "已复制提取码【$pwd】", Toast.LENGTH_SHORT).show()
                                    delay(1500)
                                    val intent = Intent("android.intent.action.VIEW")
                                    intent.addCategory("android.intent.category.BROWSABLE")
                                    val uri =
                                        Uri.parse(game?.get("AliUrl").toString())
                                    intent.data = uri
                                    ContextCompat.startActivity(context, intent, null)
                                }

                            } catch (e: java.lang.Exception) {
                                DialogHelper.ShowMessage(context, "当前手机未安装浏览器")
                            }
                        } else {
                            // Reached when the map's "AliUrl" marker was not "Has" at creation
                            // time.
                            DialogHelper.ShowMessage(context, "此游戏暂时没有阿里盘资源.")
                        }

                    } else {
                        DialogHelper.showAlertDialog(
                            context,
                            "下载提示",
                            "您是非激活用户，暂时无法下载，激活用户下载永久免费包更新，是否先去激活？",
                            "优惠激活",
                            "取消",
                            DialogInterface.OnClickListener { dialog, which ->
                                Config.gotoActive(context)
                            }
                        )
                    }
                } else {
                    DialogHelper.ShowMessage(context, "下载游戏前请先去【我的】登陆")
                }
            }

            // Makes the inflated layout, with both listeners set above, the dialog's content.
            dialog.setContentView(layout)
            return dialog
        }

    }


}
