/*
 * Serves the app's keystore calls from one static map of RSA pairs that all three services share:
 * Generator adds a pair under its spec's alias, Store looks pairs up and deletes them, and Oaep
 * unwraps the Handle either of them gave out to reach the real private key. A Generator must be
 * initialized with a KeyGenParameterSpec before generateKeyPair, and an Oaep must be initialized
 * before update, doFinal or the size and parameter queries, since both work from fields set there.
 */
package com.alreto.aimprosoftchat;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * Stands in for the device's Android Keystore, which Robolectric's device lacks: a security provider named
 * "AndroidKeyStore" whose key store keeps RSA key pairs by alias, whose KeyPairGenerator makes them from a
 * KeyGenParameterSpec, and whose RSA/OAEP cipher decrypts with the kept private keys as the device's keystore
 * does (SHA-256 digest, MGF1 over SHA-1). The private keys, like a device's, are handles without their material,
 * which only this cipher takes. The keys and the cipher's work are the JDK's own. DeviceApplication installs it,
 * empty, as each test's app starts.
 */
public class DeviceKeyStore extends Provider {

    /**
     * Static, so every Store and Generator the provider creates sees the same pairs, and they
     * outlive any one provider instance.
     */
    static final Map<String, KeyPair> PAIRS = new ConcurrentHashMap<>();

    public DeviceKeyStore() {
        super("AndroidKeyStore", "1.0", "The device's key store");
        // Because the map is static, this clear is what empties keys left by an earlier test once
        // a new provider is built and installed.
        PAIRS.clear();
        // The JCA creates these services by class name, so each registered class is public with a
        // no-argument constructor; only this exact transformation string resolves to Oaep, and
        // other RSA cipher strings are not served by this provider.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
        put("Cipher.RSA/ECB/OAEPWithSHA-256AndMGF1Padding", Oaep.class.getName());
    }

    /** A kept private key, as the store hands it out. */
    static final class Handle implements PrivateKey {
        /**
         * The real private key, read only by Oaep.
         */
        final PrivateKey key;

        Handle(PrivateKey key) {
            this.key = key;
        }

        @Override public String getAlgorithm() { return "RSA"; }
        /**
         * With no format and no encoding, code that needs the key's bytes gets nothing from a
         * Handle.
         */
        @Override public String getFormat() { return null; }
        @Override public byte[] getEncoded() { return null; }
    }

    /** The public key of a kept pair, in place of the self-signed certificate a device's store gives. */
    static final class PublicKeyCertificate extends Certificate {
        final PublicKey key;

        PublicKeyCertificate(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        @Override public PublicKey getPublicKey() { return key; }
        /**
         * Only getPublicKey is supported; anything that needs the certificate's bytes or a
         * signature check throws.
         */
        @Override public byte[] getEncoded() { throw new UnsupportedOperationException(); }
        @Override public void verify(PublicKey key) { throw new UnsupportedOperationException(); }
        @Override public void verify(PublicKey key, String provider) { throw new UnsupportedOperationException(); }
        @Override public String toString() { return "certificate of " + key; }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The stream and password are ignored: the store's content is whatever the shared map
         * holds.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
        @Override public boolean engineContainsAlias(String alias) { return PAIRS.containsKey(alias); }
        /**
         * Every alias present is a key entry and none is a certificate entry.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return PAIRS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(PAIRS.keySet()); }
        @Override public int engineSize() { return PAIRS.size(); }
        @Override public void engineDeleteEntry(String alias) { PAIRS.remove(alias); }
        /**
         * No creation time is kept.
         */
        @Override public Date engineGetCreationDate(String alias) { return null; }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            // Each call wraps the same private key in a new Handle; the password is ignored and an
            // unknown alias gives null.
            return PAIRS.containsKey(alias) ? new Handle(PAIRS.get(alias).getPrivate()) : null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return PAIRS.containsKey(alias) ? new PublicKeyCertificate(PAIRS.get(alias).getPublic()) : null;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // The chain holds one element, the public-key certificate, or is null for an unknown
            // alias.
            return PAIRS.containsKey(alias) ? new Certificate[] {engineGetCertificate(alias)} : null;
        }

        /**
         * Entries can be added only through Generator; every write through KeyStore throws.
         */
        @Override public String engineGetCertificateAlias(Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            // Any other parameter type fails here with ClassCastException.
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        public void initialize(int keySize, SecureRandom random) {
            // A size alone names no alias to keep the pair under, so it is refused.
            throw new UnsupportedOperationException("a KeyGenParameterSpec names the pair's alias");
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                // A spec whose size is not positive gets 2048 bits; one asking for 4096 gets 4096.
                rsa.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048);
                KeyPair pair = rsa.generateKeyPair();
                // Generating again under an alias replaces the earlier pair, so keys made under
                // the old pair no longer decrypt.
                PAIRS.put(spec.getKeystoreAlias(), pair);
                // The map keeps the raw private key, while the caller gets the real public key and
                // only a Handle for the private one.
                return new KeyPair(pair.getPublic(), new Handle(pair.getPrivate()));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** RSA/ECB/OAEPWithSHA-256AndMGF1Padding on a kept private key: the JDK's OAEP with MGF1 over SHA-1. */
    public static final class Oaep extends CipherSpi {
        private Cipher jdk;

        @Override
        protected void engineInit(int mode, Key key, SecureRandom random) throws InvalidKeyException {
            // Raw keys, the JDK's own RSA private keys among them, are rejected; only keys from
            // this store pass.
            if (!(key instanceof Handle)) {
                throw new InvalidKeyException("not a key of the device's store");
            }
            try {
                jdk = Cipher.getInstance("RSA/ECB/OAEPPadding", "SunJCE");
                // The mode is passed through unchanged, and the label is the default empty one.
                jdk.init(mode, ((Handle) key).key,
                        new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT), random);
            } catch (GeneralSecurityException e) {
                throw new InvalidKeyException(e);
            }
        }

        @Override
        protected void engineInit(int mode, Key key, AlgorithmParameterSpec params, SecureRandom random) throws InvalidKeyException {
            // The caller's parameters are ignored; the fixed OAEP settings above always apply.
            engineInit(mode, key, random);
        }

        @Override
        protected void engineInit(int mode, Key key, AlgorithmParameters params, SecureRandom random) throws InvalidKeyException {
            // Same as above: parameter objects are ignored too.
            engineInit(mode, key, random);
        }

        @Override
        protected byte[] engineUpdate(byte[] input, int offset, int length) {
            return jdk.update(input, offset, length);
        }

        @Override
        protected int engineUpdate(byte[] input, int offset, int length, byte[] output, int outputOffset) throws ShortBufferException {
            return jdk.update(input, offset, length, output, outputOffset);
        }

        @Override
        protected byte[] engineDoFinal(byte[] input, int offset, int length) throws IllegalBlockSizeException, BadPaddingException {
            return jdk.doFinal(input, offset, length);
        }

        @Override
        protected int engineDoFinal(byte[] input, int offset, int length, byte[] output, int outputOffset)
                throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
            return jdk.doFinal(input, offset, length, output, outputOffset);
        }

        /**
         * Mode and padding are already fixed by the registered transformation, so these calls
         * change nothing.
         */
        @Override protected void engineSetMode(String mode) { }
        @Override protected void engineSetPadding(String padding) { }
        /**
         * Zero, as for an asymmetric cipher with no block chaining.
         */
        @Override protected int engineGetBlockSize() { return 0; }
        /**
         * Output size and parameters come from the JDK cipher chosen in engineInit.
         */
        @Override protected int engineGetOutputSize(int length) { return jdk.getOutputSize(length); }
        @Override protected byte[] engineGetIV() { return null; }
        @Override protected AlgorithmParameters engineGetParameters() { return jdk.getParameters(); }
    }
}
