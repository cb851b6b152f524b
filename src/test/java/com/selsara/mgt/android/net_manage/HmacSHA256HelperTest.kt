/*
 * Robolectric tests of HmacSHA256Helper's three helpers. base64Test must produce Base64 JSON
 * holding the timestamp and a nonce that changes per call. sha256Hmac must give a known hex
 * digest. sm4Encrypt must produce hex that BouncyCastle decrypts back, and must return null for a
 * bad key.
 */
package com.selsara.mgt.android.net_manage

import android.util.Base64
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.util.encoders.Hex
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class HmacSHA256HelperTest {

    @Test
    fun base64TestHoldsTimestampAndFreshNonce() {
        // The result is decoded from Base64 and parsed as JSON. Two calls with the same timestamp
        // must differ in nonce.
        val first = JSONObject(String(Base64.decode(HmacSHA256Helper.base64Test("1700000000"), Base64.DEFAULT)))
        val second = JSONObject(String(Base64.decode(HmacSHA256Helper.base64Test("1700000000"), Base64.DEFAULT)))
        assertEquals("1700000000", first.getString("timestamp"))
        assertNotEquals(first.getString("nonce"), second.getString("nonce"))
    }

    @Test
    fun sha256HmacOfAKnownPair() {
        // RFC 4231 test case 2
        assertEquals(
            "5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
            HmacSHA256Helper.sha256Hmac("Jefe", "what do ya want for nothing?")
        )
    }

    @Test
    fun sm4EncryptDecryptsBackAndRefusesABadKey() {
        val key = "0123456789abcdef"
        val iv = "fedcba9876543210"
        // sm4Encrypt returns hex. It is checked by decrypting independently with
        // SM4/CBC/PKCS5Padding under the same 16-byte key and IV, so the test does not rely on the
        // helper's own decrypt.
        val hex = HmacSHA256Helper.sm4Encrypt("房源 42", key, iv)
        val cipher = Cipher.getInstance("SM4/CBC/PKCS5Padding", BouncyCastleProvider())
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "SM4"), IvParameterSpec(iv.toByteArray()))
        assertEquals("房源 42", String(cipher.doFinal(Hex.decode(hex))))
        // A 5-byte key is not a valid SM4 key. sm4Encrypt must then return null rather than throw.
        assertNull(HmacSHA256Helper.sm4Encrypt("房源 42", "short", iv))
    }
}
