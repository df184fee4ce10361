/*
 * Keeps one RSA key pair in the Android Keystore under a fixed alias, which encrypts strings
 * freely but decrypts them only after user authentication. encode and getCryptoObject first run
 * prepare(), which reloads the keystore, gets a fresh Cipher and generates the pair if the alias
 * is missing. encode encrypts with a software copy of the public key and returns Base64 text.
 * getCryptoObject hands a decrypt-mode cipher to BiometricPrompt, and decode must then be given
 * that unlocked cipher. If the platform invalidates the key it is deleted, so the next call
 * generates a new one.
 */
package com.alreto.aimprosoftchat.utils.fingerprint;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CryptoHelper {
    private static final String TAG = CryptoHelper.class.getSimpleName();

    /**
     * Every value shares this single key, so once it is deleted, strings encoded earlier can no
     * longer be decoded.
     */
    private static final String KEY_ALIAS = "AimChatAndroid";

    private static final String KEY_STORE_NAME = "AndroidKeyStore";

    /**
     * NO_WRAP keeps the Base64 text on one line, and encode and decode use the same flag so the
     * text round-trips.
     */
    private static final int ENCODER_DECODER_FLAG = Base64.NO_WRAP;

    /**
     * OAEP with SHA-256 costs 66 bytes of overhead, so an n-byte RSA key encrypts at most n − 66
     * bytes per call, for example 190 bytes with a 2048-bit key.
     */
    private static final String TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";

    private KeyStore keyStore;

    private KeyPairGenerator keyPairGenerator;

    /**
     * Replaced on each prepare(), so a CryptoObject returned earlier keeps wrapping its own older
     * Cipher instance.
     */
    private Cipher cipher;

    @Inject
    CryptoHelper() {

    }

    /**
     * Creates the pair inside the Keystore under KEY_ALIAS. The private key works only after user
     * authentication, and OAEP is the only padding the key accepts.
     */
    private boolean generateNewKey() {
        if (!getKeyPairGenerator()) {
            return false;
        }

        try {
            keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .setUserAuthenticationRequired(true)
                    .build());

            // The returned pair is not kept, because the Keystore provider stores it under the
            // alias, where getKey and the cipher setup look it up.
            keyPairGenerator.generateKeyPair();
            return true;
        } catch (InvalidAlgorithmParameterException e) {
            Log.e(TAG, "Failed to generate new key", e);
        }

        return false;
    }

    private boolean getCipher() {
        try {
            this.cipher = Cipher.getInstance(TRANSFORMATION);
            return true;
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            Log.e(TAG, "Failed to init Cipher", e);
        }

        return false;
    }

    private boolean getKey() {
        try {
            // This short-circuits, so a key is generated only when the alias is absent, and a
            // failed generation makes the whole prepare() fail.
            if (keyStore.containsAlias(KEY_ALIAS) || generateNewKey()) {
                return true;
            }
        } catch (KeyStoreException e) {
            Log.e(TAG, "Failed to get key", e);
        }

        return false;
    }

    private boolean getKeyPairGenerator() {
        try {
            this.keyPairGenerator =
                    KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA,
                            KEY_STORE_NAME);
            return true;
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            Log.e(TAG, "Failed to get key pair generator", e);
        }

        return false;
    }

    private boolean getKeyStore() {
        try {
            this.keyStore = KeyStore.getInstance(KEY_STORE_NAME);
            // The Android Keystore takes no input stream, so load(null) is how it is initialised.
            this.keyStore.load(null);
            return true;
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            Log.e(TAG, "Failed to get keystore", e);
        }

        return false;
    }

    /**
     * Returns null when preparation or cipher setup fails, including when the key was just found
     * invalid and deleted. Otherwise the cipher holds the private key in decrypt mode and still
     * needs authentication before it can decrypt.
     */
    public BiometricPrompt.CryptoObject getCryptoObject() {
        if (prepare() && initCipher(Cipher.DECRYPT_MODE)) {
            return new BiometricPrompt.CryptoObject(cipher);
        }

        return null;
    }

    @Nullable
    public String encode(String input) {
        // input.getBytes() uses the platform default charset, which matches the new String(...)
        // used in decode.
        if (prepare() && initCipher(Cipher.ENCRYPT_MODE)) {
            try {
                return Base64.encodeToString(cipher.doFinal(input.getBytes()),
                        ENCODER_DECODER_FLAG);
            } catch (IllegalBlockSizeException | BadPaddingException e) {
                Log.e(TAG, "Failed to encode input data", e);
            }
        }

        return null;
    }

    /**
     * Skips prepare() and ignores the cipher field; it relies entirely on the passed cipher,
     * normally the one from getCryptoObject after BiometricPrompt succeeded. Returns null if
     * decryption fails.
     */
    @Nullable
    public String decode(String encodeStr, Cipher cipher) {
        try {
            byte[] encodedBytes = Base64.decode(encodeStr, ENCODER_DECODER_FLAG);
            return new String(cipher.doFinal(encodedBytes));
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            Log.e(TAG, "Failed to decode data", e);
        }

        return null;
    }

    private boolean initCipher(@CipherModeDef int mode) {
        try {
            // Reloads the keystore before the entry is read. Any failure here, like every checked
            // exception below, ends in false.
            keyStore.load(null);

            switch (mode) {
                case Cipher.ENCRYPT_MODE:
                    initEncodeCipher(mode);
                    break;
                case Cipher.DECRYPT_MODE:
                    initDecodeCipher(mode);
                    break;
                // Reached only when a value outside the annotation is passed, and the cipher is
                // then left as it was.
                default:
                    return false;
            }

            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            // The cipher stays uninitialized; drop the key so a new one is generated next time
            deleteInvalidKey();
        } catch (CertificateException | NoSuchAlgorithmException | IOException
                | UnrecoverableKeyException | InvalidKeyException | InvalidKeySpecException
                | InvalidAlgorithmParameterException | KeyStoreException e) {
            // KeyPermanentlyInvalidatedException must keep its own earlier catch, because it
            // extends InvalidKeyException, which this multi-catch also covers.
            return false;
        }

        return false;
    }

    private void initDecodeCipher(@CipherModeDef int mode)
            throws UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
            InvalidKeyException {
        // Uses the Keystore-backed private key, so cipher.init can throw
        // KeyPermanentlyInvalidatedException here once the platform has invalidated the key.
        PrivateKey key = (PrivateKey) keyStore.getKey(KEY_ALIAS, null);
        cipher.init(mode, key);
    }

    private void initEncodeCipher(int mode)
            throws KeyStoreException, InvalidKeySpecException, NoSuchAlgorithmException,
            InvalidKeyException, InvalidAlgorithmParameterException {
        // Rebuilding the public key from its X.509 encoding through KeyFactory gives a plain
        // software key, so encryption needs no authentication and is not bound by the Keystore
        // key's restrictions.
        PublicKey publicKey = keyStore.getCertificate(KEY_ALIAS).getPublicKey();
        PublicKey unrestrictedPublicKey =
                KeyFactory.getInstance(publicKey.getAlgorithm())
                        .generatePublic(new X509EncodedKeySpec(publicKey.getEncoded()));

        // The OAEP parameters are spelled out: SHA-256 as the main digest and SHA-1 for MGF1.
        // Decrypt mode passes no spec and relies on the provider's defaults, so changing these
        // risks ciphertext that decode cannot read.
        OAEPParameterSpec spec = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1,
                PSource.PSpecified.DEFAULT);
        cipher.init(mode, unrestrictedPublicKey, spec);
    }

    private void deleteInvalidKey() {
        // Fetches a fresh keystore instance before deleting. If that fails, the invalid key stays,
        // and the next attempt fails the same way and tries again.
        if (getKeyStore()) {
            try {
                keyStore.deleteEntry(KEY_ALIAS);
            } catch (KeyStoreException e) {
                Log.e(TAG, "Failed to delete invalid key", e);
            }
        }
    }

    private boolean prepare() {
        // Order matters here: getKey reads the keyStore field that getKeyStore sets, and && stops
        // at the first failing step.
        return getKeyStore() && getCipher() && getKey();
    }
}
