/*
 * Downloads one file named by the launching intent, saves it into a fixed folder on external
 * storage, and, for apk files, hands it to the system installer. onCreate reads the URL, type and
 * file name into companion fields, then the storage-permission check either starts the OkHttp
 * download at once or waits for onRequestPermissionsResult. The download runs on OkHttp's
 * background thread and reports progress, failure or success only through handler messages, so
 * every view update happens on the main thread. On apk success the handler builds a FileProvider
 * uri and either installs at once or first sends the user to the unknown-sources settings, with
 * onActivityResult resuming the install.
 */
package com.velnora.switch51

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import com.velnora.switch51.Utils.DialogHelper
import com.velnora.switch51.databinding.ActivityDownloadToolsBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadTools : AppCompatActivity() {

    private lateinit var binding : ActivityDownloadToolsBinding

    /**
     * Created in onCreate; the safe call in getResourceFromInternet skips the request while it is
     * still null.
     */
    private var okHttpClient: OkHttpClient? = null  //OKHTTP

    /**
     * Only the exact text "apk" selects apk; every other value, including a missing one, becomes
     * zip.
     */
    enum class DownloadType{
        apk,
        zip
    }

    companion object{
        private const val DOWNLOAD_FILE_EXIST = 88
        private const val PACKAGE_INSTALL_CODE = 77
        private const val DO_DOWNLOADING = 0 //正在下载
        private const val DOWNLOAD_SUCCESS = 1       //下载成功
        private const val DOWNLOAD_FAILED = -1       //下载失败
        private const val REQUEST_EXTERNAL_STORAGE = 101;
        /**
         * Evaluated once, when the companion is first used; writeToSDCard creates the folder on
         * demand.
         */
        private val savePath = Environment.getExternalStorageDirectory().absolutePath + "/Download/51Switch管家"
        private val PERMISSIONS_STORAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

        /**
         * These companion fields are set in onCreate and read later by the download callbacks and
         * the handler, so they must be filled before startDownLoad runs.
         */
        var downloadPath = ""
        var downloadType = DownloadType.zip
        var newName = ""
    }

    /**
     * Assigned by the handler on apk success, then read by the install button, the automatic
     * install and onActivityResult.
     */
    var fileUri: Uri? = null

    /**
     * Created during construction on the main thread, so messages sent from OkHttp's worker thread
     * are handled there and may touch the views.
     */
    var handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                DOWNLOAD_FAILED -> {
                    binding.tvResult.text = msg.obj.toString()
                }
                DO_DOWNLOADING->{
                    // obj is a whole percentage, for example 3000 of 12000 bytes gives 25.
                    binding.progressBar.progress = msg.obj as Int
                    binding.tvResult.text = "已下载${msg.obj}%"
                }
                DOWNLOAD_SUCCESS -> {}
            }

            if(msg.what == DOWNLOAD_SUCCESS) {
                val fullName = "$savePath/$newName"
                binding.tvResult.text = "【已完成】保存至（${fullName.replace("/storage/emulated/0","手机存储",false)}）"

                if (downloadType == DownloadType.apk) {
                    binding.btnInstall.visibility = View.VISIBLE
                    // The listener reads fileUri when clicked, so it sees the uri assigned just
                    // below.
                    binding.btnInstall.setOnClickListener {
                        fileUri?.let { it1 -> installApk(it1) }
                    }
                    val file: File = File(fullName)
                    // The authority must match the FileProvider declared for this package, or the
                    // uri cannot be built.
                    fileUri = FileProvider.getUriForFile(
                        binding.root.context, "com.velnora.switch51.fileprovider", file
                    )
                    // False until the user has allowed this app to install packages; the settings
                    // screen's result returns through onActivityResult with PACKAGE_INSTALL_CODE.
                    val b = binding.root.context.packageManager.canRequestPackageInstalls()
                    if (b) {
                        fileUri?.let { it1->installApk(it1)}
                    } else { //请求安装未知应用来源的权限
                        val packageURI = Uri.parse("package:" + binding.root.context.packageName)
                        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                        startActivityForResult(intent, PACKAGE_INSTALL_CODE)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        okHttpClient = OkHttpClient()

        val bundle = intent.extras
        // A missing extra yields the text "null", not an empty string, so the checks below treat
        // it as present.
        downloadPath = bundle?.get("downloadPath").toString()
        val missionName = bundle?.get("missionName").toString()
        binding.txtMissionName.text = "下载：$missionName"

        val downloadTypeString = bundle?.get("downloadType").toString()
        downloadType = if(downloadTypeString=="apk") DownloadType.apk  else DownloadType.zip
        newName = bundle?.get("fileName").toString()
        if(newName.isNotEmpty()){
            // For example, fileName "tool" with type "apk" becomes "tool.apk"; the extension is
            // the raw type text.
            newName="$newName.$downloadTypeString"
        }

        if(downloadPath.isNotEmpty()){
            startDownLoad()
        }
    }

    /**
     * 检查读写权限
     */
    private fun  checkPermission() {
        //检查是否有读写SD卡的权限
        val writePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Granted means downloading at once; otherwise the request is made and the download
        // continues in onRequestPermissionsResult.
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            //请求读写SD卡权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                // The toast is only a hint; the permission request below is made either way.
                Toast.makeText(this, "请开通存储权限，否则无法正常下载！", Toast.LENGTH_SHORT).show()

            }
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE)
        }else{
            //下载
            getResourceFromInternet(downloadPath)
        }
    }

    //回调权限请求的响应
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // Index 0 belongs to the read permission, the first entry of PERMISSIONS_STORAGE.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //下载请求处理
                getResourceFromInternet(downloadPath)
            } else {
                Toast.makeText(this, "授权被拒绝！", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun startDownLoad(){
        checkPermission()
    }

    /**
     * 从网络URL中下载文件
     */
    private fun getResourceFromInternet(path: String) {
        val request = Request.Builder()
            .url(path)
            .build()

        val call = okHttpClient?.newCall(request)
        // Callbacks run on OkHttp's own thread, which is why results travel through the handler.
        call?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val message = handler.obtainMessage(DOWNLOAD_FAILED, "下载失败")
                handler.sendMessage(message)
            }

            // A response with an error status, such as 404, is reported as a failure and no file
            // is written.
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                //写入SD卡；错误状态（如404）按下载失败处理
                if (response.isSuccessful) writeToSDCard(response, newName)
                else handler.sendMessage(handler.obtainMessage(DOWNLOAD_FAILED, "下载失败"))
            }
        })
    }

    /**
     * 把网络下载的文件写入SD卡
     */
    @Throws(IOException::class)
    private fun writeToSDCard(response: Response, newName: String?) {
        // An existing file with the same name is deleted first, so the new download replaces it.
        val file = File(savePath)
        if (!file.exists()) {
            file.mkdirs()
        }else{
            val exfile = File(savePath, newName) //判断是否存在该文件
            if (exfile.exists()){
                exfile.delete() //删除现有
            }
        }

        val exfile = File(file, newName) //目标文件
        val buffer = ByteArray(4096)
        var length = 0
        var read = 0L
        val contentLength = response.body
            ?.contentLength()//下载文件的大小
        val inputStream = response.body?.byteStream()
        val fileOutputStream = FileOutputStream(exfile)
        //下载文件
        while (inputStream!!.read(buffer).also { length = it } != -1) {
            fileOutputStream.write(buffer, 0, length)
            read += length
            // When the server sends no length, contentLength is -1 and no progress messages are
            // sent.
            if (contentLength!! > 0) { //未知大小（-1）时不显示进度
                val message =
                    handler.obtainMessage(DO_DOWNLOADING, ((read * 1.0 / contentLength) * 100).toInt())
                handler.sendMessage(message)
            }
        }
        //刷新下载文件
        fileOutputStream.flush()
        // Success is reported after flushing but before the streams are closed.
        val message = handler.obtainMessage(DOWNLOAD_SUCCESS, "下载成功")
        handler.sendMessage(message)

        inputStream.close()
        fileOutputStream.close()
    }


    //安装APK
    fun installApk(content: Uri){
        //安装Apk文件
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // This MIME type makes the system route the uri to the package installer.
        intent.setDataAndType(content, "application/vnd.android.package-archive")
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result, such as the user leaving settings without granting,
        // shows the alert instead.
        if (resultCode == RESULT_OK && requestCode == PACKAGE_INSTALL_CODE) {
            //授权安装成功
            fileUri?.let { installApk(it) }
        } else {
            //取消授权
            DialogHelper.showAlertDialog(binding.root.context,"安装授权失败，请授权，否则无法进行更新")
        }
    }

}
