// Stand-in for androidx.security:security-crypto's MasterKey: names the key that guards the
// keysets of EncryptedSharedPreferences (the test host has no Android Keystore, so it is not
// keystore-backed here).
package androidx.security.crypto;

import android.content.Context;

/**
 * Keeps only an alias and a scheme: unlike the library, build() makes no Android Keystore key,
 * setUserAuthenticationRequired ignores its flag, and the three is...() queries always return
 * false.
 */
public final class MasterKey {
    public static final String DEFAULT_MASTER_KEY_ALIAS = "_androidx_security_master_key_";
    public static final int DEFAULT_AES_GCM_MASTER_KEY_SIZE = 256;

    public enum KeyScheme {
        AES256_GCM
    }

    private final String keyAlias;
    private final KeyScheme keyScheme;

    MasterKey(String keyAlias, KeyScheme keyScheme) {
        this.keyAlias = keyAlias;
        this.keyScheme = keyScheme;
    }

    public boolean isKeyStoreBacked() {
        return false;
    }

    public boolean isUserAuthenticationRequired() {
        return false;
    }

    public boolean isStrongBoxBacked() {
        return false;
    }

    String getKeyAlias() {
        return keyAlias;
    }

    @Override
    public String toString() {
        return "MasterKey{keyAlias=" + keyAlias + ", isKeyStoreBacked=" + isKeyStoreBacked() + "}";
    }

    public static final class Builder {
        private final String keyAlias;
        private KeyScheme keyScheme;

        public Builder(Context context) {
            this(context, DEFAULT_MASTER_KEY_ALIAS);
        }

        public Builder(Context context, String keyAlias) {
            this.keyAlias = keyAlias;
        }

        public Builder setKeyScheme(KeyScheme keyScheme) {
            this.keyScheme = keyScheme;
            return this;
        }

        public Builder setUserAuthenticationRequired(boolean required) {
            return this;
        }

        public MasterKey build() {
            if (keyScheme == null) throw new IllegalArgumentException("build() called before setKeyGenParameterSpec or setKeyScheme.");
            return new MasterKey(keyAlias, keyScheme);
        }
    }
}
