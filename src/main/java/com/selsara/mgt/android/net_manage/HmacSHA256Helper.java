/*
 * Static helpers for request protection. They base64-encode a JSON text holding a timestamp and a
 * random nonce, compute an HMAC-SHA256 digest as lowercase hex, and encrypt text with SM4 in CBC
 * mode through Bouncy Castle with hex output. The methods share no fields, but sm4Encrypt changes
 * the process-wide security provider list. Both the HMAC and SM4 helpers return null after a
 * caught failure.
 */
package com.selsara.mgt.android.net_manage;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Hex;

/**
 * SHA256（ HmacSHA256 ）
 */
public class HmacSHA256Helper {

    /**
     * base64编码包含时间戳和随机数的 JSON 明文
     *
     * @param timestamp 秒级时间戳
     * @return
     */
    public static String base64Test(String timestamp) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{\"timestamp\":\"").append(timestamp).append("\",");
        stringBuilder.append("\"nonce\":\"").append(UUID.randomUUID().toString()).append("\"}");
        // getBytes() here uses the platform default charset. Base64.DEFAULT wraps lines at 76
        // characters and adds a trailing newline. With a 10-digit timestamp the JSON is
        // 14+10+2+9+36+2 = 73 bytes, which encodes to 100 characters split over two lines.
        byte[] bytes = stringBuilder.toString().getBytes();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    /**
     * sha256加密
     *
     * @param raw  加密秘钥
     * @param strB 加密数据
     * @return
     */
    public static String sha256Hmac(String raw, String strB) {

        try {
            // 密钥
            byte[] data = raw.getBytes(StandardCharsets.UTF_8);
            // A null key or null data throws NullPointerException, which the catch below does not
            // cover.
            SecretKeySpec secretKeySpec = new SecretKeySpec(data, "HmacSHA256");
            //HmacSHA256工具
            Mac mac = Mac.getInstance("HmacSHA256");
            // 初始化
            mac.init(secretKeySpec);
            // 加密数据处理
            byte[] bytes = mac.doFinal(strB.getBytes(StandardCharsets.UTF_8));
            // 转为十六进制字符串
            StringBuilder hash = new StringBuilder();
            for (byte b : bytes) {
                // %02x on a Byte prints its unsigned value, so (byte)-1 becomes "ff". The 32-byte
                // digest therefore yields 64 hex characters.
                hash.append(String.format("%02x", b));
            }
            return hash.toString();
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception, so callers must handle a null digest.
        return null;
    }

    /**
     * SM4加密算法
     *
     * @param content 加密数据
     * @param key     秘钥
     * @param iv      偏移量
     * @return
     */
    public static String sm4Encrypt(String content, String key, String iv) {
        // Any provider registered as "BC" is removed and a full Bouncy Castle provider is
        // appended, so the named lookup below resolves to it. This happens on every call and
        // affects the whole process.
        Security.removeProvider("BC");
        Security.addProvider(new BouncyCastleProvider());
        String cipherText = null;
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("SM4/CBC/PKCS5Padding", "BC");

            // SM4 uses a 128-bit key and block, so key and iv must each encode to exactly 16 UTF-8
            // bytes. Otherwise init throws, the catch logs it, and the method returns null.
            Key sm4Key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "SM4");

            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));

            cipher.init(Cipher.ENCRYPT_MODE, sm4Key, ivParameterSpec);
            //获取加密后文本，转为十六进制字符串
            byte[] doFinal = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            cipherText = Hex.toHexString(doFinal);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cipherText;
    }
}
