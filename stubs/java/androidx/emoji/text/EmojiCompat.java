// Stand-in for androidx.emoji.text.EmojiCompat (androidx.emoji, not served by any registry here).
// Only the members the app calls: init(Config) and the Config base class. Emoji processing is not
// rebuilt: text passes through unchanged and the platform font draws what it can.
package androidx.emoji.text;

import androidx.annotation.NonNull;

public class EmojiCompat {

    private static volatile EmojiCompat sInstance;

    private final Config mConfig;

    private EmojiCompat(@NonNull Config config) {
        mConfig = config;
    }

    /**
     * Sets up the process-wide instance once; later calls return the instance already made.
     */
    @NonNull
    public static EmojiCompat init(@NonNull Config config) {
        if (sInstance == null) {
            synchronized (EmojiCompat.class) {
                if (sInstance == null) {
                    sInstance = new EmojiCompat(config);
                }
            }
        }
        return sInstance;
    }

    /**
     * Settings the instance is made from.
     */
    public abstract static class Config {
        protected Config() {
        }
    }
}
