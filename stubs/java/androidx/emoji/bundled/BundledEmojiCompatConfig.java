// Stand-in for androidx.emoji.bundled.BundledEmojiCompatConfig (androidx.emoji, not served by any
// registry here): the EmojiCompat.Config the app builds from its Context. No emoji font is bundled.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    public BundledEmojiCompatConfig(@NonNull Context context) {
        super();
    }
}
