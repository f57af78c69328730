/*
 * Turns RSA keys to and from their encoded byte forms, makes new 2048-bit key pairs as Base64
 * text, and converts bytes to and from hex strings. The static block looks up one KeyPairGenerator
 * and one KeyFactory, and every key method here uses those two shared objects. getSimplePublicKey
 * decodes the embedded Base64 constant and passes it through getPublicKey, and RsaKit uses that
 * key when no key is given. Failures are printed and turned into a null result rather than thrown.
 */
package com.almelin.student.other.crypto;

import com.almelin.student.test.des.BASE64Decoder;
import com.almelin.student.test.des.BASE64Encoder;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * RSA key generating helper
 */
public class RsaKeyHelper {

    /**
     * Both the generator and the factory are looked up by this name, so every key they build or
     * parse is an RSA key.
     */
    private static final String ALGORITHM = "RSA";
    /**
     * Modulus size in bits for generated pairs; with PKCS#1 padding in RsaKit, each block then
     * holds at most 256 - 11 = 245 plaintext bytes.
     */
    private static final int KEY_SIZE = 2048;
    
    /**
     * Base64 text of an X.509-encoded public key; getSimplePublicKey decodes it, and RsaKit falls
     * back to it when passed a null key.
     */
    private static final String SimplePublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC1GM551rhpE4uaqFZ4p8yx3pBhnwfX3lNuII2i\n" +
            "fBeoEhtTrZDBZfQ/5h+OxG3a6zJuKm/UPtk7hYgcpibO6hW5J1d4PdUHKZRkOGAkbRSgP2hKPIIb\n" +
            "PM51McuUuRy4s6Aoe6F0uirwrBNsysj1QDaLK1aDsBRS5Nii2HgxA5GflwIDAQAB";
    
    /**
     * Written only by generateKeyPair, under its lock, and holds the most recently generated pair.
     */
    private static KeyPair keyPair;
    
    private static BASE64Encoder encoder = new BASE64Encoder();
    private static BASE64Decoder decoder = new BASE64Decoder();
    
    private static KeyPairGenerator keyPairGenerator;
    private static KeyFactory keyFactory;
    
	static {
    	// If RSA is not available, both fields stay null and no later key building or parsing can
    	// succeed.
    	try {
			keyPairGenerator = KeyPairGenerator.getInstance(ALGORITHM);
			keyFactory = KeyFactory.getInstance(ALGORITHM);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
    }
    
    
    public static RSAPublicKey getSimplePublicKey(){
    	
		try {
			
			// Any decoding or parsing failure is printed and yields null.
			return getPublicKey(decoder.decodeBuffer(SimplePublicKey));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
    }
    
    /**
     * 通过公钥byte[](publicKey.getEncoded())将公钥还原，适用于RSA算法
     * @param keyBytes
     * @return
     */
    public static RSAPublicKey getPublicKey(byte[] keyBytes) {
    	
    	// A null input returns null rather than throwing, and a malformed or non-RSA encoding also
    	// ends in null through the catch below.
    	if(null == keyBytes)
    		return null;
    	
    	try {
    		// X509EncodedKeySpec是用标准EncodedKey的ASN.1表示法进行编码吗公钥的规范。该类声明了达方编码的主要要求
        	X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
    	    return (RSAPublicKey) keyFactory.generatePublic(keySpec);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return null;
    }
    
    /**
     * 通过私钥byte[]将私钥还原，适用于RSA算法
     * @param keyBytes
     * @return
     */
    public static RSAPrivateKey getPrivateKey(byte[] keyBytes) {
    	
    	// Same null handling as getPublicKey; the bytes must be a PKCS#8 encoding.
    	if(null == keyBytes)
    		return null;
    	
    	try {
    		// PKCS8EncodedKeySpec是用标准PKCS#8的ASN.1表示法进行编码的私钥和可选的公钥的规范。该类声明了达方编码的主要要求
        	PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
    	    return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return null;
    }
    

	/**
	 * 生成公钥、私钥对，并将公钥、私钥以Base64编码的字符串形式 返回
	 */
	public synchronized static RsaKeyHelper.KeyPass generateKeyPair() {
		// The generator is shared, so it is re-initialized with a fresh SecureRandom on each call,
		// and the method is synchronized so that one caller's initialize cannot interleave with
		// another caller's generate.
		try {
		    keyPairGenerator.initialize(KEY_SIZE,new SecureRandom());
		    keyPair = keyPairGenerator.generateKeyPair();
		} catch (Exception e) {
			e.printStackTrace();
		}
	    RSAPublicKey rsaPublicKey = (RSAPublicKey)keyPair.getPublic();
	    RSAPrivateKey rsaPrivateKey = (RSAPrivateKey) keyPair.getPrivate();
	    // Both strings are Base64 text of the encoded forms, X.509 for the public key and PKCS#8
	    // for the private key, which getPublicKey and getPrivateKey accept after Base64 decoding.
	    String rsaPublicKeyHex = encoder.encode(rsaPublicKey.getEncoded());
	    String rsaPrivateKeyHex = encoder.encode(rsaPrivateKey.getEncoded());
	    KeyPass keyPass = new KeyPass();
	    keyPass.setPublicKeyHex(rsaPublicKeyHex);
	    keyPass.setPrivateKeyHex(rsaPrivateKeyHex);
		return keyPass;
	}


	/**
	 * Writes two lowercase hex digits per byte; masking with 0xFF turns byte -1 into 255 ("ff"),
	 * and a value below 16, such as 10, gets a leading 0 ("0a").
	 */
	public static String bytesToHexString(byte[] src){   
		StringBuffer stringBuilder = new StringBuffer(src.length);
	    for (int i = 0; i < src.length; i++) {   
	      int v = src[i] & 0xFF;   
	      String hv = Integer.toHexString(v);   
	      if (hv.length() < 2) {   
	    	  stringBuilder.append(0);     
	      }   
	      stringBuilder.append(hv);   
	    }   
	    return stringBuilder.toString();     
	  }   
		
	/**
	 * Reads pairs of hex digits in either case; the length is halved by integer division, so a
	 * trailing odd digit is ignored. Example: "0a" becomes "0A", giving 0 << 4 | 10 = 10.
	 */
	public static byte[] hexStringToBytes(String str) {   
	    int l=str.length()/2;
	    str = str.toUpperCase();
	    byte[] b1 = new byte[l];
	    char[] hexChars = str.toCharArray();
	     for (int i = 0; i < l; i++) {   
	         int pos = i * 2;   
	         b1[i] = (byte) (toByte(hexChars[pos]) << 4 | toByte(hexChars[pos + 1]));   
	     }   
	     return b1;   
	}   

	/**
	 * Maps an uppercase hex digit to its value by its position in the digit string, so 'F' gives
	 * 15.
	 */
	private static byte toByte(char c) {   
	     byte b = (byte) "0123456789ABCDEF".indexOf(c);   
	     return b;   
	}   

    
    /**
     * Plain holder for the two Base64 strings returned by generateKeyPair.
     */
    public static class KeyPass{

    	private String publicKeyHex;
    	private String privateKeyHex;
    	
		public String getPublicKeyHex() {
			return publicKeyHex;
		}
		public void setPublicKeyHex(String publicKeyHex) {
			this.publicKeyHex = publicKeyHex;
		}
		public String getPrivateKeyHex() {
			return privateKeyHex;
		}
		public void setPrivateKeyHex(String privateKeyHex) {
			this.privateKeyHex = privateKeyHex;
		}
    }
}
