/*
 * Reads run from key to hash() to the stored string to decrypt(). decrypt() checks the HMAC before
 * deciphering, then requires the key written inside the plaintext to equal the requested one.
 * Writes go through SecureEditor, which encrypts each value at put time. Both keys come from
 * loadKeys() once, in the constructor, and every later call uses them. keysByHash is filled by
 * hash() and getAll(), and lets listener wrappers report the key callers used instead of its hash.
 */
package br.com.fendelin.shared.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences whose entries are kept encrypted in a private preferences file of the given
 * name. Keys are stored as their SHA-256 (hex); each value is stored with its key and type,
 * encrypted with AES/CBC under a random IV and authenticated with HMAC-SHA256. The AES and HMAC
 * keys are random, made the first time a file is opened, and kept in a separate private file.
 */
public class SecurePreferences implements SharedPreferences {

    /**
     * Shared file holding one Base64 key pair per data file name. clear() on a data file leaves
     * this file untouched, so the keys outlive the entries.
     */
    private static final String KEYS_FILE = "securepreferences";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String MAC_ALGORITHM = "HmacSHA256";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * 32 bytes give an AES-256 key and an equally long HMAC key, both cut from one 64-byte array.
     * IV_SIZE is the AES block size and MAC_SIZE the HMAC-SHA256 output length.
     */
    private static final int KEY_SIZE = 32;
    private static final int IV_SIZE = 16;
    private static final int MAC_SIZE = 32;

    /**
     * Type tags are written inside the plaintext after the key. Renumbering one sends older
     * entries of that type to decrypt()'s default case, so they read as absent.
     */
    private static final byte TYPE_STRING = 1;
    private static final byte TYPE_INT = 2;
    private static final byte TYPE_LONG = 3;
    private static final byte TYPE_FLOAT = 4;
    private static final byte TYPE_BOOLEAN = 5;
    private static final byte TYPE_STRING_SET = 6;

    private static final SecureRandom RANDOM = new SecureRandom();

    private final SharedPreferences preferences;
    private final SecretKeySpec encryptionKey;
    private final SecretKeySpec macKey;
    /**
     * Maps each hash back to its key. It is concurrent because hash() may run on any caller's
     * thread. Each distinct key adds one entry, and nothing removes them.
     */
    private final Map<String, String> keysByHash = new ConcurrentHashMap<>();
    /**
     * Links each caller's listener to the wrapper registered on the wrapped preferences, so
     * unregistering can find that wrapper. Guarded by synchronizing on the map itself.
     */
    private final Map<OnSharedPreferenceChangeListener, OnSharedPreferenceChangeListener> listeners =
            new HashMap<>();

    public SecurePreferences(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Bytes 0 to 31 become the AES key and bytes 32 to 63 the HMAC key.
        byte[] keys = loadKeys(context, name);
        this.encryptionKey = new SecretKeySpec(keys, 0, KEY_SIZE, "AES");
        this.macKey = new SecretKeySpec(keys, KEY_SIZE, KEY_SIZE, MAC_ALGORITHM);
    }

    /**
     * Returns the AES key followed by the HMAC key for the named file, creating and storing them
     * on first use.
     */
    private static synchronized byte[] loadKeys(Context context, String name) {
        SharedPreferences keysFile = context.getSharedPreferences(KEYS_FILE, Context.MODE_PRIVATE);
        String stored = keysFile.getString(name, null);
        // A stored pair of the wrong length counts as missing. New keys replace it, after which
        // every existing entry fails its MAC check and reads as absent.
        if (stored != null) {
            byte[] keys = Base64.decode(stored, Base64.NO_WRAP);
            if (keys.length == 2 * KEY_SIZE) {
                return keys;
            }
        }
        byte[] keys = new byte[2 * KEY_SIZE];
        RANDOM.nextBytes(keys);
        // commit() writes synchronously, so the keys are on disk before any value is encrypted
        // with them. The method is synchronized on the class, so two instances in one process
        // cannot generate keys for the same name at the same time.
        keysFile.edit().putString(name, Base64.encodeToString(keys, Base64.NO_WRAP)).commit();
        return keys;
    }

    @Override
    public Map<String, ?> getAll() {
        Map<String, Object> all = new HashMap<>();
        for (Map.Entry<String, ?> stored : preferences.getAll().entrySet()) {
            // The editor only ever writes Strings, so any other value is skipped, as is any entry
            // that fails decryption.
            if (stored.getValue() instanceof String) {
                Entry entry = decrypt((String) stored.getValue());
                if (entry != null) {
                    // Remembers the mapping so a later change notification for this hash can be
                    // reported under its original key.
                    keysByHash.put(stored.getKey(), entry.key);
                    all.put(entry.key, entry.value);
                }
            }
        }
        return all;
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        Object value = get(key);
        // A value stored under another type makes this cast throw ClassCastException. The other
        // typed getters behave the same way, while null (absent or undecryptable) yields the
        // default.
        return value != null ? (String) value : defValue;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        Object value = get(key);
        return value != null ? (Set<String>) value : defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        Object value = get(key);
        return value != null ? (Integer) value : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        Object value = get(key);
        return value != null ? (Long) value : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        Object value = get(key);
        return value != null ? (Float) value : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Object value = get(key);
        return value != null ? (Boolean) value : defValue;
    }

    @Override
    public boolean contains(String key) {
        // Only checks that the hashed key exists, without decrypting. It can therefore return true
        // for an entry that get() reports as absent.
        return preferences.contains(hash(key));
    }

    @Override
    public Editor edit() {
        return new SecureEditor(preferences.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {
        // The wrapper receives the wrapped preferences and the hashed key, and passes on this
        // object and the original key instead.
        OnSharedPreferenceChangeListener wrapper = (sharedPreferences, hashedKey) ->
                listener.onSharedPreferenceChanged(SecurePreferences.this, originalKey(hashedKey));
        synchronized (listeners) {
            // Registering the same listener twice keeps the first wrapper and adds no second
            // callback.
            if (!listeners.containsKey(listener)) {
                // Kept here as well, because the wrapped preferences hold listeners only weakly.
                listeners.put(listener, wrapper);
                preferences.registerOnSharedPreferenceChangeListener(wrapper);
            }
        }
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        synchronized (listeners) {
            OnSharedPreferenceChangeListener wrapper = listeners.remove(listener);
            if (wrapper != null) {
                preferences.unregisterOnSharedPreferenceChangeListener(wrapper);
            }
        }
    }

    /**
     * Decrypted value of the key, or null when it is absent or cannot be decrypted.
     */
    @Nullable
    private Object get(String key) {
        String stored = preferences.getString(hash(key), null);
        if (stored == null) {
            return null;
        }
        Entry entry = decrypt(stored);
        // The hash only locates the entry. Comparing the key stored inside with the requested key
        // makes a value copied under another hash read as absent.
        return entry != null && entry.key.equals(key) ? entry.value : null;
    }

    /**
     * Maps a stored (hashed) key back to the key callers used; a key never seen here is looked up
     * in its stored entry. A null key (everything cleared) stays null.
     */
    @Nullable
    private String originalKey(@Nullable String hashedKey) {
        if (hashedKey == null) {
            return null;
        }
        // Keys written or removed through this instance's editor are already cached here, because
        // put and remove call hash() first.
        String key = keysByHash.get(hashedKey);
        if (key == null) {
            String stored = preferences.getString(hashedKey, null);
            Entry entry = stored != null ? decrypt(stored) : null;
            // After a removal the stored entry is gone, so an uncached key falls back to the hash
            // itself.
            key = entry != null ? entry.key : hashedKey;
        }
        return key;
    }

    private String hash(String key) {
        try {
            // The 32-byte digest gives a 64-character key. String.format prints each byte,
            // negative ones included, as exactly two hex digits.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            String hashedKey = hex.toString();
            // Because of this caching, every key used for a read, write or removal can later be
            // named to listeners.
            keysByHash.put(hashedKey, key);
            return hashedKey;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String encrypt(String key, Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // The plaintext holds the key, then the type tag, then the value. Example: key "a"
            // with true takes 4 + 1 + 1 + 1 = 7 bytes, which the cipher pads to 16. It is stored
            // as 16 + 16 + 32 = 64 bytes, which Base64 turns into 88 characters.
            writeString(out, key);
            if (value instanceof String) {
                out.writeByte(TYPE_STRING);
                writeString(out, (String) value);
            } else if (value instanceof Integer) {
                out.writeByte(TYPE_INT);
                out.writeInt((Integer) value);
            } else if (value instanceof Long) {
                out.writeByte(TYPE_LONG);
                out.writeLong((Long) value);
            } else if (value instanceof Float) {
                out.writeByte(TYPE_FLOAT);
                out.writeFloat((Float) value);
            } else if (value instanceof Boolean) {
                out.writeByte(TYPE_BOOLEAN);
                out.writeBoolean((Boolean) value);
            } else {
                // A value of none of the types above must be a set of strings. The editor only
                // passes these six types.
                Set<?> set = (Set<?>) value;
                out.writeByte(TYPE_STRING_SET);
                out.writeInt(set.size());
                for (Object item : set) {
                    writeString(out, (String) item);
                }
            }
            out.flush();

            // A new random IV for each call means writing the same value twice yields different
            // stored strings.
            byte[] iv = new byte[IV_SIZE];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, encryptionKey, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(bytes.toByteArray());

            byte[] result = new byte[IV_SIZE + encrypted.length + MAC_SIZE];
            System.arraycopy(iv, 0, result, 0, IV_SIZE);
            System.arraycopy(encrypted, 0, result, IV_SIZE, encrypted.length);
            // The MAC covers the IV and the ciphertext, everything before its own offset, and is
            // appended last.
            System.arraycopy(mac(result, IV_SIZE + encrypted.length), 0, result,
                    IV_SIZE + encrypted.length, MAC_SIZE);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null when the value is not valid Base64, fails authentication or cannot be decrypted.
     */
    @Nullable
    private Entry decrypt(String stored) {
        try {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            // Data no longer than IV plus MAC, 48 bytes, cannot hold ciphertext and is rejected.
            int encryptedLength = data.length - IV_SIZE - MAC_SIZE;
            if (encryptedLength <= 0) {
                return null;
            }
            byte[] expectedMac = mac(data, IV_SIZE + encryptedLength);
            byte[] actualMac = Arrays.copyOfRange(data, IV_SIZE + encryptedLength, data.length);
            // The MAC is compared before the cipher runs, so a changed IV or ciphertext is never
            // deciphered.
            if (!MessageDigest.isEqual(expectedMac, actualMac)) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, encryptionKey, new IvParameterSpec(data, 0, IV_SIZE));
            byte[] plain = cipher.doFinal(data, IV_SIZE, encryptedLength);

            DataInputStream in = new DataInputStream(new ByteArrayInputStream(plain));
            String key = readString(in);
            // Reads the value according to the tag that encrypt() wrote, so these reads must
            // mirror its writes in order.
            switch (in.readByte()) {
                case TYPE_STRING:
                    return new Entry(key, readString(in));
                case TYPE_INT:
                    return new Entry(key, in.readInt());
                case TYPE_LONG:
                    return new Entry(key, in.readLong());
                case TYPE_FLOAT:
                    return new Entry(key, in.readFloat());
                case TYPE_BOOLEAN:
                    return new Entry(key, in.readBoolean());
                case TYPE_STRING_SET:
                    int size = in.readInt();
                    Set<String> set = new HashSet<>();
                    for (int i = 0; i < size; i++) {
                        set.add(readString(in));
                    }
                    return new Entry(key, set);
                default:
                    return null;
            }
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            // Invalid Base64, broken padding or a truncated plaintext all end here and read as
            // absent.
            return null;
        }
    }

    private byte[] mac(byte[] data, int length) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(MAC_ALGORITHM);
        mac.init(macKey);
        mac.update(data, 0, length);
        return mac.doFinal();
    }

    /**
     * Each string is length-prefixed UTF-8: a 4-byte length, then the bytes. For example, "é" is
     * written as length 2 followed by two bytes.
     */
    private static void writeString(DataOutputStream out, String value) throws IOException {
        byte[] bytes = value.getBytes(UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, UTF_8);
    }

    private static final class Entry {
        final String key;
        final Object value;

        Entry(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Encrypts each value as it is put; clear, remove, commit and apply go straight to the
     * wrapped editor, so they keep its semantics (clear runs before the puts of the same edit).
     */
    private final class SecureEditor implements Editor {

        private final Editor editor;

        SecureEditor(Editor editor) {
            this.editor = editor;
        }

        /**
         * The key is hashed and the value encrypted at once, not at commit, so the stored string
         * is fixed at put time.
         */
        private Editor put(String key, @Nullable Object value) {
            // As in SharedPreferences, putting null removes the key.
            if (value == null) {
                editor.remove(hash(key));
            } else {
                editor.putString(hash(key), encrypt(key, value));
            }
            return this;
        }

        @Override
        public Editor putString(String key, @Nullable String value) {
            return put(key, value);
        }

        @Override
        public Editor putStringSet(String key, @Nullable Set<String> values) {
            // The set is serialized now, so a later change to the caller's set cannot reach
            // storage.
            return put(key, values != null ? new HashSet<>(values) : null);
        }

        @Override
        public Editor putInt(String key, int value) {
            // Boxing to Integer lets encrypt() pick TYPE_INT. putLong, putFloat and putBoolean
            // rely on the same boxing.
            return put(key, value);
        }

        @Override
        public Editor putLong(String key, long value) {
            return put(key, value);
        }

        @Override
        public Editor putFloat(String key, float value) {
            return put(key, value);
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            return put(key, value);
        }

        @Override
        public Editor remove(String key) {
            // Removal must use the hashed key, since that is the only name the wrapped file knows.
            editor.remove(hash(key));
            return this;
        }

        @Override
        public Editor clear() {
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return editor.commit();
        }

        @Override
        public void apply() {
            editor.apply();
        }
    }
}
