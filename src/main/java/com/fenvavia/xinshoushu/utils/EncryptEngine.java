/*
 * Wraps native byte-array crypto routines with null checks and key preparation, and adds a
 * pure-Java DESede cipher. Every keyed wrapper except _crmEncrypt first passes the key through the
 * native makeKey, with length 32 for the external pair and 24 for the datagram and DESede pairs;
 * _crmEncrypt passes its key unchanged. The one-argument DESede methods take their key from the
 * native getKey.
 */
package com.fenvavia.xinshoushu.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class EncryptEngine {
    static{
        // The load is attempted once, when the class is initialized, before any native method here
        // can run.
        try{
            System.loadLibrary("AnySign");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }
    private native static byte[] getKey();
    private native static byte[] makeKey(byte[] b,int m);
    public native static byte[] zipCompress(byte[] data);
    private native static byte[] crmEncrypt(byte[] b,byte[] k);
    public  static byte[] _crmEncrypt(byte[] b, byte[] k)
    {
        return crmEncrypt(b,k);
    }

    private native static byte[] nEncryptExternal(byte[] data,byte[] key);
    public static byte[] encryptExternal(byte[] data,byte[] key)
    {
        // Null data or a null key returns null without reaching native code; the same check guards
        // decryptExternal, encryptData and decryptData.
        if(data==null||key==null)
            return null;
        key = makeKey(key,32);
        return nEncryptExternal(data,key);
    }

    private native static byte[] nDecryptExternal(byte[] data,byte[] key);
    public static byte[] decryptExternal(byte[] data,byte[] key)
    {
        if(data == null || key == null)
            return null;
        key = makeKey(key,32);
        return nDecryptExternal(data,key);
    }
    private native static byte[] encryptDataGram(byte[] data,byte[] key);
    private native static byte[] decryptDataGram(byte[] data,byte[] key);
    public static byte[] encryptData(byte[] data,byte[] key)
    {
        if(data!=null&&key!=null)
        {
            // Length 24 matches the key size that DESedeKeySpec reads in the Java methods below.
            key = makeKey(key,24);
            return encryptDataGram(data,key);
        }
        else
            return null;
    }
    public static byte[] decryptData(byte[] data,byte[] key)
    {
        if(data!=null&&key!=null)
        {
            key = makeKey(key,24);
            return decryptDataGram(data,key);
        }
        else
            return null;
    }
    public static byte[] bjcaEncrypt(byte[] data,byte[] key)
    {
        byte[] ret = null;
        try {
            key = makeKey(key,24);
            byte[] keybyte = key;
            // Any failure, such as a key shorter than DESedeKeySpec's 24 bytes or a bad input, is
            // printed and yields null, so null is the only error signal.
            SecretKey deskey = SecretKeyFactory.getInstance("DESede")
                    .generateSecret(new DESedeKeySpec(keybyte));
            // ECB with PKCS5 padding rounds the output up to the next whole 8-byte block: 10 bytes
            // of input give 16, and 16 give 24.
            Cipher c1 = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            c1.init(Cipher.ENCRYPT_MODE, deskey);
            ret  = c1.doFinal(data);
        }catch(Exception e)
        {
            e.printStackTrace();
        }


        return ret;
    }
    /**
     * The key comes from the native getKey, then goes through the same makeKey step as the
     * two-argument form.
     */
    public static byte[] bjcaEncrypt(byte[] data)
    {
        return bjcaEncrypt(data, EncryptEngine.getKey());
    }

    /**
     * Mirrors bjcaEncrypt with the same key steps. Input that is not a whole number of 8-byte
     * blocks, or whose padding does not check, gives null.
     */
    public static byte[] bjcaDecrypt(byte[] data,byte[] key)
    {
        byte[] ret = null;
        try {
            key = makeKey(key,24);
            byte[] keybyte = key;
            SecretKey deskey = SecretKeyFactory.getInstance("DESede")
                    .generateSecret(new DESedeKeySpec(keybyte));
            Cipher c1 = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            c1.init(Cipher.DECRYPT_MODE, deskey);
            ret  = c1.doFinal(data);
        }catch(Exception e)
        {
            e.printStackTrace();
        }


        return ret;
    }
    public static byte[] bjcaDecrypt(byte[] data)
    {
        return bjcaDecrypt(data, EncryptEngine.getKey());
    }
    //生成RSA密钥对
    public native static byte[][] genRSAKeyPair(int len);
}
