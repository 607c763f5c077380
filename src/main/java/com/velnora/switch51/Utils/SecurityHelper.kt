/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, carrying ciphertext as
 * Base64 text, and computes MD5 hex digests. The encryptString and decryptString lambdas pick a
 * key and IV pair from EncryptType and pass it to encrypt or decrypt. A value must therefore be
 * decrypted with the same type it was encrypted with. Text is converted to bytes as UTF-8 in both
 * directions.
 */
package com.velnora.switch51.Utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

/// <summary>
/// 安全操作类
/// </summary>
object SecurityHelper {

    /// <summary>
    /// 加密
    /// </summary>
    val encryptString = { input: String, encryptType: EncryptType ->
        when (encryptType) {
            // Account, Password and Money each have their own pair, and String falls through to
            // the default pair.
            EncryptType.Account -> encrypt(input, U_KEY_64, U_IV_64)
            EncryptType.Password -> encrypt(input, P_KEY_64, P_IV_64)
            EncryptType.Money -> encrypt(input, M_KEY_64, M_IV_64)
            else -> encrypt(input, KEY_64, IV_64)
        }
    }

    /// <summary>
    /// 解密
    /// </summary>
    /// <param name="input">被解密的字符串</param>
    val decryptString = { input: String, encryptType: EncryptType ->
        when (encryptType) {
            EncryptType.Account -> decrypt(input, U_KEY_64, U_IV_64)
            EncryptType.Password -> decrypt(input, P_KEY_64, P_IV_64)
            EncryptType.Money -> decrypt(input, M_KEY_64, M_IV_64)
            else -> decrypt(input, KEY_64, IV_64)

        }
    }

    /// <summary>
    /// DES加密字符串
    /// </summary>
    /// <param name="input">待加密的字符串</param>
    /// <param name="key64">加密密钥,要求为8位</param>
    /// <param name="iv64">偏移向量</param>
    internal fun encrypt(input: String, key64: String, iv64: String): String {
        // Empty input is returned as is, so an empty value round-trips without any cipher call.
        // DESKeySpec uses the first 8 bytes of the key.
        if (input.isNullOrEmpty()) return input
        val dcs = Cipher.getInstance("DES/CBC/PKCS5Padding")
        val keyFactory = SecretKeyFactory.getInstance("DES")
        val secretKey = keyFactory.generateSecret(DESKeySpec(key64.toByteArray()))
        val iv = IvParameterSpec(iv64.toByteArray())
        dcs.init(Cipher.ENCRYPT_MODE, secretKey, iv)
        val encryptedData = dcs.doFinal(input.toByteArray())
        // DEFAULT Base64 inserts line breaks and a trailing newline, and the DEFAULT decode in
        // decrypt accepts them.
        return android.util.Base64.encodeToString(encryptedData, android.util.Base64.DEFAULT)
    }

    /// <summary>
    /// DES 解密字符串
    /// </summary>
    /// <param name="input">待解密的字符串</param>
    /// <param name="key64">解密密钥,要求为8位,和加密密钥相同</param>
    /// <param name="iv64">偏移向量</param>
    fun decrypt(input: String, key64: String, iv64: String): String {
        // A key or IV that differs from the encrypting pair makes doFinal throw on bad padding or
        // return wrong text.
        if (input.isNullOrEmpty()) return input
        val dcs = Cipher.getInstance("DES/CBC/PKCS5Padding")
        val keyFactory = SecretKeyFactory.getInstance("DES")
        val secretKey = keyFactory.generateSecret(DESKeySpec(key64.toByteArray()))
        val iv = IvParameterSpec(iv64.toByteArray())
        dcs.init(Cipher.DECRYPT_MODE, secretKey, iv)
        val bb = android.util.Base64.decode(input, android.util.Base64.DEFAULT)
        val re = dcs.doFinal(bb)
        return String(re)
    }

    /// <summary>
    /// MD5
    /// </summary>
    fun CreateMD5(txt: String): String {
        var result: String = ""
        try {
            var md: MessageDigest
            md = MessageDigest.getInstance("MD5")
            var bs = md.digest(txt.toByteArray())
            val sb = StringBuffer()
            // Each byte is written as two lowercase hex digits. Formatter treats a negative byte
            // as unsigned, so -1 gives "ff", and the 16 digest bytes give 32 characters.
            for (b in bs) {
                sb.append(String.format("%02x", b))
            }
            result = sb.toString()

        } catch (e: NoSuchAlgorithmException) {
            // If MD5 is unavailable, the empty result is returned.
            e.printStackTrace()
        }
        return result
    }


    /// <summary>
    /// 账号密钥标识
    /// </summary>

    private val U_KEY_64 = "vU7kQ2xa"

    /**
     * Every key and IV string here must give at least 8 bytes, because DESKeySpec throws on fewer
     * and DES CBC needs an 8-byte IV.
     */
    private val U_IV_64 = "vU7iV3xb"

    /// <summary>
    /// 密码密钥标识
    /// </summary>

    private val P_KEY_64 = "vP4kR8yc"

    private val P_IV_64 = "vP4iW1yd"

    /// <summary>
    /// 默认标识
    /// </summary>

    private val KEY_64 = "vS9kT5ze"

    private val IV_64 = "vS9iX6zf"

    /// <summary>
    /// 金额密钥标识
    /// </summary>

    private val M_KEY_64 = "vM2kY7wg"

    private val M_IV_64 = "vM2iZ0wh"

    /**
     * Selects the key pair; the network requests all use String.
     */
    enum class EncryptType {
        Account,
        Password,
        Money,
        String
    }
}
