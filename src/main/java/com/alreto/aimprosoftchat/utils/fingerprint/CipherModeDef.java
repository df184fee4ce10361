/*
 * Annotation that limits an int to Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE, so Android lint
 * flags any other constant passed to a parameter marked with it.
 */
package com.alreto.aimprosoftchat.utils.fingerprint;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.crypto.Cipher;

@Retention(RetentionPolicy.RUNTIME)
@IntDef({Cipher.ENCRYPT_MODE, Cipher.DECRYPT_MODE})
@interface CipherModeDef {
}
