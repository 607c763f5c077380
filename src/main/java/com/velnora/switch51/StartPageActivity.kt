/*
 * Splash screen that sets network timeouts and runs an IP location check before doing anything
 * else. The check's callback seeds stored defaults and requests phone-state permission. It then
 * moves to MainActivity after a short countdown, either directly when permission is already
 * granted or from the permission result. The same callback starts a mobile check that may sync
 * activity for a logged-in user.
 */
package com.velnora.switch51

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.velraria.id.DeviceIdUtils
import com.drake.net.NetConfig
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.DataHelper
import com.velnora.switch51.Utils.MachineHelper
import com.velnora.switch51.Utils.SecurityHelper
import com.velnora.switch51.Utils.UserHelper
import com.velnora.switch51.databinding.StartPageLayoutBinding
import java.util.concurrent.TimeUnit
import kotlin.concurrent.timer

class StartPageActivity : AppCompatActivity() {

    internal  lateinit var binding: StartPageLayoutBinding;

    /**
     * Counts timer ticks, and the first tick fires at once, so 3 means launch comes about two
     * seconds after the timer starts.
     */
    val setTimeOut = 3
    val READ_PHONE_STATE_CODE = 10086

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StartPageLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)



        NetConfig.initialize("", this) {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
        }

        // set Activity
        DataHelper.activity = this

        MachineHelper.checkIpLocation {
            Config.init()

            val userName = DataHelper.getData(DataHelper.userKey)
            // A stored "null" text, null or empty value all lead to saving the encrypted default
            // name, while an existing name is kept.
            if (userName != "null") {
                if (userName.isNullOrEmpty()) {

                    val defaultUserName = UserHelper.defaultName
                    val encryptUserName = SecurityHelper.encryptString(defaultUserName, SecurityHelper.EncryptType.Account)
                    DataHelper.saveData(DataHelper.userKey, encryptUserName)
                }
            } else {

                val defaultUserName = UserHelper.defaultName
                val encryptUserName = SecurityHelper.encryptString(defaultUserName, SecurityHelper.EncryptType.Account)
                DataHelper.saveData(DataHelper.userKey, encryptUserName)

            }


            val noticeCount = DataHelper.getData(DataHelper.noticeCount)
            // Follows the same pattern as the user name: a missing, empty or "null" count is
            // seeded with 3.
            if (noticeCount!="null") {
                if (noticeCount.isNullOrEmpty()) {
                    DataHelper.saveData(DataHelper.noticeCount, "3")
                }

            } else {
                DataHelper.saveData(DataHelper.noticeCount, "3")
            }


            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this, arrayOf( Manifest.permission.READ_PHONE_STATE),
                    READ_PHONE_STATE_CODE
                )

            } else {
                setTimeOutLaunch()
            }


            MachineHelper.CheckMobile(binding.root.context) {
                // Sync runs only when the check returns "6" and a user is logged in.
                if (it == "6") {
                    if (UserHelper.isLogin.invoke()) {

                        MachineHelper.synchronizationActive() { }
                    }
                }

            }


        }



    }

    private fun setTimeOutLaunch() {

        var nums = 0;
        // Ticks run on the timer's own non-daemon thread, and nums reaches 3 on the tick at two
        // seconds. The task then cancels itself, starts MainActivity and finishes this screen so
        // Back cannot return here.
        timer(name = "", daemon = false, initialDelay = 0, period = 1000, action = {
            nums++
            if (nums == setTimeOut) {
                cancel()
                val context = binding.root.context
                val intent = Intent(context, MainActivity::class.java)
                startActivity(intent)
                finish()

            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            READ_PHONE_STATE_CODE -> {
                // Handles this request code without reading grantResults, so the device ID is
                // saved and launch proceeds whatever the user chose.
                val deviceId = DeviceIdUtils.getDeviceId(this, true, false,  false);
                DataHelper.saveData(DataHelper.imeiKey, deviceId)
                setTimeOutLaunch()
            }
            else -> {
                // Ignore all other requests.
            }
        }
    }


}
