/*
 * Creates, pays for and checks orders of two kinds on a payment server. createOrder generates an
 * order number, stores it with its creation time in the map for its PayType, sends the order as
 * encrypted JSON and passes the decrypted reply to the callback. getPayUrl reads that stored
 * number to request the H5 pay page, so createOrder must run first for the same type.
 * checkPayResult fetches the result map for an order number, and orderIsTimeOut reports whether
 * the stored order is at least three minutes old.
 */
package com.velnora.switch51.Utils

import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.security.SecureRandom

object PayHelper {

    private val random = SecureRandom()

    var pay_url_temp: String = ""
    var create_date: Date? = null

    /**
     * Holds "orderNo" and "createDate" for the latest order of its type, and each createOrder call
     * overwrites them.
     */
    var jihuoTempOrder: HashMap<String, Any> = HashMap<String, Any>()
    var topupTempOrder: HashMap<String, Any> = HashMap<String, Any>()

    enum class PayType {
        JIHUO,
        TOPUP
    }

    fun getPayUrl(
        payType: PayType,
        price: Number,
        call: (String) -> Unit
    ) = scopeNet {

        val url = "${Config.pay_Domain}/ClientH5Pay.aspx"

        val response = Post<String>(url) {
            val title = if (payType == PayType.JIHUO)
                "51JIHUO_MOBILE"
            else
                "51ZSCZ"
            // Taken from the map that createOrder filled for the same PayType.
            val out_trade_no =
                if (payType == PayType.JIHUO) jihuoTempOrder["orderNo"] else topupTempOrder["orderNo"]
            // toInt drops any fraction, so a price of 9.9 is sent as "9" before encryption.
            val total = SecurityHelper.encryptString(
                price.toInt().toString(),
                SecurityHelper.EncryptType.Money
            )

            param("out_trade_no", out_trade_no.toString())
            param("title", title)
            param("total", total)

        }.await()

        call.invoke(response)
    }

    fun createOrder(
        payType: PayType,
        price: String,
        call: (String) -> Unit
    ) = scopeNet {
        val url = "${Config.pay_Domain}/OrderAPI.asmx/CreateOrderForMobile"

        val date = SimpleDateFormat("yyyyMMdd")


        val TempOrder = HashMap<String, Any>()
        var order_no = ""

        if (payType == PayType.JIHUO) {
            // The number is the prefix, then the eight-digit day, then the six characters from
            // getNewGuid.
            order_no = "51_" + date.format(Date()) + getNewGuid()
            jihuoTempOrder["orderNo"] = order_no
            jihuoTempOrder["createDate"] = Date()
        } else {
            order_no = "T_" + date.format(Date()) + getNewGuid()
            topupTempOrder["orderNo"] = order_no
            topupTempOrder["createDate"] = Date()
        }

        TempOrder["OrderNo"] = order_no
        TempOrder["Mac"] = ""
        // The string is parsed as a float and truncated, so "12.5" becomes 12, and text that is
        // not a number throws NumberFormatException.
        TempOrder["Price"] = price.toFloat().toInt()
        TempOrder["User"] = UserHelper.localUser()
        TempOrder["TradeNo"] = ""
        TempOrder["Remark"] = "${MachineHelper.deviceName}#${MachineHelper.mac}"

        val gson = Gson()
        var code = gson.toJson(TempOrder)

        code = SecurityHelper.encryptString(code, SecurityHelper.EncryptType.String)


        val response = Post<String>(url) {
            param("code", code)
            param("sk", HttpHelper.GetSK())
        }.await()

        // Only a non-empty reply is decrypted, and an empty one goes to the callback as it is.
        val result = if (response.isNotEmpty()) {
            SecurityHelper.decryptString(response, SecurityHelper.EncryptType.String)
        } else {
            response
        }

        call.invoke(result)
    }

    fun checkPayResult(
        orderNo: String,
        call: (HashMap<String, Any>) -> Unit
    ) = scopeNet {
        val url = "${Config.pay_Domain}/UserAPI.asmx/GetTopupResult"

        val response = Post<String>(url) {
            param("orderNo", orderNo)
            param("sk", HttpHelper.GetSK())
        }.await()


        val map = JsonHelper.getMap(response)
        // When the reply does not parse to a map, the callback is not called.
        map?.let { call.invoke(it) }

    }


    private fun getNewGuid(): String {


        val array = arrayListOf<String>(
            "0",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "a",
            "b",
            "c",
            "d",
            "e",
            "f",
            "g",
            "h",
            "i",
            "j",
            "k",
            "l",
            "m",
            "n",
            "o",
            "p",
            "q",
            "r",
            "s",
            "t",
            "u",
            "v",
            "w",
            "x",
            "y",
            "z"
        )
        // "ssms" gives padded seconds, unpadded minutes and unpadded seconds. At minute 5, second
        // 7 that is "0757", and at minute 45 it is "07457", cut here to "0745".
        val date = SimpleDateFormat("ssms")
        var guid = date.format(Date()).substring(0, 4)
        // Adds two random characters from the 36 symbols, so the uppercased result has six
        // characters.
        repeat(2) {
            guid += array[random.nextInt(array.size)]
        }

        return guid.uppercase(Locale.getDefault())
    }

    fun orderIsTimeOut(payType: PayType): Boolean {
        var order_create_date: Date? = null
        if( payType == PayType.JIHUO) {
            order_create_date = jihuoTempOrder["createDate"] as Date?
        } else {
            order_create_date = topupTempOrder["createDate"] as Date?
        }
        // Starts as true, so an order type with no stored createDate counts as timed out.
        var is_time_out = true

        order_create_date?.let {
            var diff: Long = Date().time - it.time //milliseconds
            val days = diff / (24 * 60 * 60 * 1000)
            diff -= days * (24 * 60 * 60 * 1000)
            val hours = diff / (60 * 60 * 1000)
            diff -= hours * (60 * 60 * 1000)
            val minutes = diff / (60 * 1000)


            // Because days and hours are checked too, this is true once three whole minutes have
            // passed. For example, 2 min 59 s gives minutes 2 and returns false.
            is_time_out = days > 0 || hours > 0 || minutes >= 3
        }

        return is_time_out
    }


}
