/*
 * Encrypts and decrypts data of any length with RSA/ECB/PKCS1Padding by cutting it into blocks the
 * key size allows, and carries the ciphertext as lowercase hex through RsaKeyHelper. Both
 * directions use the embedded public key from RsaKeyHelper when given null, and both print
 * failures and return null. splitBytes does the block cutting for each direction.
 */
package com.almelin.student.other.crypto;

import java.io.ByteArrayOutputStream;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

public class RsaKit 
{
	
	/**
	 * 公钥加密
	 * @param toEncryptData 要加密的数据
	 * @param publicKey 公钥
	 * @return
	 */
	public static String encryptByPublic(byte[] toEncryptData, PublicKey publicKey) {
		
		if(null == publicKey){
			publicKey = RsaKeyHelper.getSimplePublicKey();
		}
		
		try {
			/**
		     * RSA/ECB/PKCS1Padding 表示
		     * 
		     * RSA/ECB/PKCS1Padding 指定加密算法为RSA ，分组加密模式为ECB ，填充方式 为PKCS1Padding；
		     */
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			
			// RSA加密数据长度不能超过密钥长度, 否则抛出异常，分段加密
            // PKCS1填充占用11字节，每段数据长度为密钥字节数减11
			int length = ((RSAPublicKey)publicKey).getModulus().bitLength() / 8 - 11;
			
			// Empty input yields no blocks, so the result is an empty string.
			byte[][] splitBytes = splitBytes(toEncryptData, length);
			
			StringBuffer stringBuilder = new StringBuffer();
			for (byte[] item : splitBytes) {
				stringBuilder.append(RsaKeyHelper.bytesToHexString(cipher.doFinal(item)));
			}
			
			return stringBuilder.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public static  String simpleEncrypt(String strToEncrypt){
		// getBytes uses the platform default charset, the same charset decryptByPublic decodes
		// with.
		return encryptByPublic(strToEncrypt.getBytes(),null);
	}

	/**
	 * 使用用公钥解密
	 * 
	 * @param toDecryptDataHex 16进制编码的密文
	 * @param publicKey 公钥
	 * @return
	 */
	public static String decryptByPublic(String toDecryptDataHex, PublicKey publicKey) {
		
		if(null == publicKey){
			publicKey = RsaKeyHelper.getSimplePublicKey();
		}
		
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			
			cipher.init(Cipher.DECRYPT_MODE, publicKey);
			
			// 密文按密钥字节长度分段解密
			int length = ((RSAPublicKey)publicKey).getModulus().bitLength() / 8;
			
			byte[] toDecryptData = RsaKeyHelper.hexStringToBytes(toDecryptDataHex);
     
			byte[][] splitBytes = splitBytes(toDecryptData, length);
			
			ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
			for (byte[] bs : splitBytes) {
				// Blocks are joined as bytes first and decoded once in the default charset, so a
				// multibyte character split across blocks decodes intact.
				decrypted.write(cipher.doFinal(bs));
			}
			
			return new String(decrypted.toByteArray());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
  /**  
   * 功能：分割字节数组，比如加密的时候，将数据按最大长度划分
   * @param buffer 要分割的数据
   * @param maxLen 每段最大长度
   * @return
   */ 
  public static byte[][] splitBytes(byte[] buffer,int maxLen){
	  
      // Example: 600 bytes with maxLen 245 gives remainder 110 and 2 + 1 = 3 blocks of 245, 245
      // and 110 bytes; maxLen must be positive or the modulo throws.
      int remainder = buffer.length % maxLen;
      
      int length = buffer.length / maxLen + (remainder == 0 ? 0 : 1);
     
      byte[][] array = new byte[length][];
      
      for(int index = 0;index < length;index++){
    	  
          byte[] bytes= null;
          
          // Only the final block can be short, and only when the length is not a multiple of
          // maxLen.
          if(index == length - 1 &&  remainder != 0){  
        	  
        	  bytes = new byte[remainder];  
        	  
              System.arraycopy(buffer, index * maxLen, bytes, 0, remainder);  
          }else{  
              bytes = new byte[maxLen];  
              System.arraycopy(buffer, index * maxLen, bytes, 0, maxLen);  
          }  
          
          array[index] = bytes;  
      }  

      return array;  
  }  
	
}
