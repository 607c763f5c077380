/*
 * Collects download settings through chainable companion setters and passes them as intent extras
 * to the DownloadTools activity. The settings are static state shared by every caller and are not
 * reset after startDownload, so values from an earlier download carry over unless they are set
 * again.
 */
package com.velnora.switch51.Utils

import android.content.Context
import android.content.Intent
import com.velnora.switch51.DownloadTools

class DownloadUtils {

    companion object {
        private var downloadPath: String = ""
        private var downloadType = "apk"
        private var missionName = ""
        /**
         * The default file name is the time in milliseconds when the companion is first loaded,
         * not a new value for each download.
         */
        private var saveFileName = System.currentTimeMillis().toString()

        fun setDownloadPath(path: String): Companion {
            downloadPath = path
            return this
        }

        fun setDownloadType(type: DownloadTools.DownloadType): Companion {
            downloadType = if (type == DownloadTools.DownloadType.apk)
                "apk"
            else
                "zip"

            return this
        }

        fun setMissionName(name: String): Companion {
            missionName = name
            return this
        }

        fun setSaveFileName(name: String): Companion {
            saveFileName = name
            return this
        }

        fun startDownload(context: Context) {
            val intent = Intent(context, DownloadTools::class.java)
            intent.putExtra("downloadPath", downloadPath)
            intent.putExtra("downloadType", downloadType)
            intent.putExtra("missionName", missionName)
            intent.putExtra("fileName", saveFileName)
            context.startActivity(intent)
        }
    }


}
