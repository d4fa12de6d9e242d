/*
 * Encrypts UTF-8 text with the static KEY and returns the ciphertext as Base64 on one line.
 */
package com.android.zcomponent.cryptography;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密（AES/ECB/PKCS5Padding，Base64 文本输出）；密钥由应用设置
 */
public class AES {

	/** 16、24 或 32 字节的密钥，由应用设置 */
	public static String KEY;

	/**
	 * A null KEY makes getBytes throw NullPointerException, and a key of the wrong length makes
	 * init throw.
	 */
	public static String encrypt(String content) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
		return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
	}
}
