/*
 * Hashes a string with MD5 and returns the digest as lowercase hex.
 */
package com.lanlalix.park.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
	/**
	 * 对字符串做md5加密
	 * @param info
	 * 待加密字符串
	 * @return md5加密后结果字符串
	 */
	public static String md5(String info) {
		// Null or empty input returns an empty string instead of a hash.
		if (TextUtils.isEmpty(info)) return "";
		MessageDigest digest = null;
		String returnResult = "";
		try {
			digest = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform's default charset, so the hash of non-ASCII text
			// depends on that charset.
			byte[] bs = digest.digest(info.getBytes());
			for (byte b : bs) {
				int result = b & 0xff;
				String str = Integer.toHexString(result);
				// Pads single hex digits: a byte of 0x0a gives "a", which becomes "0a". This way
				// the 16 digest bytes always give 32 characters.
				if (str.length() == 1) {
					str = "0" + str;
				}
				returnResult += str;
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return returnResult;
	}
}
