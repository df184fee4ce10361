/*
 * Central helper for chat images and emoji. It loads avatars and remote images through the
 * injected loader or through Glide with the auth header attached, creates and resolves photo
 * files, scales bitmaps to the screen, and builds reaction button views. Emoji data comes from a
 * raw JSON map of short names to hex code points, read once in the constructor. The ordered names
 * and code points are copied into parallel arrays, and a flat picker position becomes an emoji
 * index by subtracting the category delimiters below it. updateSmiles must run before
 * getScreenDimen, and methods that use the context must not run after clear.
 */
package com.alreto.aimprosoftchat.mvp.providers;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.models.EmojiButtonModel;
import com.alreto.aimprosoftchat.mvp.models.LinkView;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.ImageLoader;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.StringUtils;
import com.alreto.aimprosoftchat.utils.json.JSONUtils;
import com.alreto.aimprosoftchat.utils.view.AvatarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.aakira.expandablelayout.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageProvider {

    public static final String LOG_TAG = ImageProvider.class.getName();
    public static final int SIZE = 1377;
    /**
     * Tags set on the extra buttons built by getAdditionalReactionButton, so callers can tell the
     * add-reaction button from the more-reactions button.
     */
    public static final String ADD_REACTION_BUTTON_TAG = "ADD_REACTION_BUTTON_TAG";
    public static final String DOTS_REACTION_BUTTON_TAG = "DOTS_REACTION_BUTTON_TAG";

    private static final String EMOJI_HEADER_FLAGS = "Flags";
    private static final String EMOJI_HEADER_PEOPLE = "People";
    private static final String EMOJI_HEADER_NATURE = "Nature";
    private static final String EMOJI_HEADER_FOOD_AND_DRINK = "Food and Drink";
    private static final String EMOJI_HEADER_ACTIVITY = "Activity";
    private static final String EMOJI_HEADER_TRAVEL_AND_PLACES = "Travel and Places";
    private static final String EMOJI_HEADER_OBJECTS = "Objects";
    private static final String EMOJI_HEADER_SYMBOLS = "Symbols";
    private static final String EMOJI_HEADER_OTHER = "Other";

    private final PreferencesRepository preferencesRepository;
    private final ImageLoader loader;
    private final NetworkProvider networkProvider;
    private final ResourceUtils resourceUtils;

    /**
     * Maps each category header to a position in the flat picker list. Insertion order matters
     * because positionToSmileNum walks the values in order and stops at the first one that is not
     * below the position.
     */
    private final LinkedHashMap<String, Integer> delimiters = new LinkedHashMap<>();
    /**
     * Parallel to smileCodePoints: both are copied from the same LinkedHashMap, so index i in each
     * refers to the same emoji.
     */
    private String[] smileNames;
    private String[] smileCodePoints;
    /**
     * Maps a code point string to its short name. It is filled on a background thread by
     * updateSmiles, and every access synchronizes on the map itself.
     */
    private HashMap<String, String> codeToName;
    /**
     * Set to null by clear(). updateSmiles and both reaction button builders dereference it.
     */
    @Nullable
    private Context context;
    private String smilePackage;
    private boolean previewImages = true;
    /**
     * Created only in updateSmiles. getScreenDimen writes into this same Point and returns it, so
     * all callers share one instance.
     */
    private Point screenDimen;

    /**
     * Absolute path of the file from the latest createImageFile call; it is null before the first
     * call.
     */
    private String mLastPhotoPath;
    private LinkedHashMap<String, String> shortNameToUnicode = new LinkedHashMap<>();
    /**
     * Returned by reference from getStoredLinks, so every caller reads and writes this one map.
     */
    private HashMap<String, LinkView> storedLinks = new HashMap<>();

    public ImageProvider(@Nullable final Context context,
                         final ImageLoader loader,
                         final PreferencesRepository preferencesRepository,
                         final NetworkProvider networkProvider,
                         final ResourceUtils resourceUtils) {
        this.codeToName = new HashMap<>();
        this.smilePackage = "emojione";
        this.context = context;
        this.loader = loader;
        this.preferencesRepository = preferencesRepository;
        this.resourceUtils = resourceUtils;
        this.networkProvider = networkProvider;
        // Both calls run after the fields are assigned because initNameMapping reads
        // resourceUtils. Once the constructor returns, the emoji map and its arrays are ready.
        initDelimeters();
        initNameMapping();
    }

    /**
     * Throws NullPointerException until updateSmiles has created screenDimen. After that it
     * refreshes the shared Point and returns it.
     */
    public Point getScreenDimen(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getSize(screenDimen);
        return screenDimen;
    }

    public String getSmilePackageName() {
        return smilePackage;
    }

    public void updateSmiles(String smilePackage, final Activity activity) {
        // An empty package name falls back to the default string resource, which needs a non-null
        // context.
        this.smilePackage = StringUtils.isEmpty(smilePackage) ? context.getString(R.string.default_smile_package) : smilePackage;

        // The reverse map is built off the calling thread, so codeToName(...) can return null for
        // codes not yet added. shutdown() lets the queued task finish and then releases the
        // thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            for (String name : getSmileNames()) {
                String code = nameToCode(name);
                synchronized (codeToName) {
                    codeToName.put(code, name);
                }
            }
        });
        executor.shutdown();

        screenDimen = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenDimen);
    }

    public Drawable getSmile(Resources resources, String code, String packege) {
        // The argument is looked up in the short-name map with underscores kept, and the default
        // package string resource is put in front. For prefix P and mapped value x_y the drawable
        // name is P_x_y. getIdentifier returns 0 when no drawable has that name, which gives null.
        String smileResourceName = resources.getString(R.string.default_smile_package) + "_" + nameToCode(code, false);
        int resourceIntId = resources.getIdentifier(smileResourceName, "drawable", packege);
        // newDrawable() from the constant state gives each caller its own Drawable, so changing
        // bounds on one does not affect the others.
        return resourceIntId != 0 ? ResourcesCompat.getDrawable(resources, resourceIntId, null).getConstantState().newDrawable() : null;
    }

    /**
     * With dash true, underscores become hyphens (a_b becomes a-b). An unknown name yields null:
     * it is returned as is when dash is false, but throws NullPointerException when dash is true.
     */
    public String nameToCode(String name, boolean dash) {
        String code = nameToCode(name);
        return dash ? code.replace('_', '-') : code;
    }

    public String codeToName(String code) {
        synchronized (codeToName) {
            return codeToName.get(code);
        }
    }

    public boolean isPreviewVisible() {
        return previewImages;
    }

    public void setShowPreview(boolean previewImages) {
        this.previewImages = previewImages;
    }

    public HashMap<String, LinkView> getStoredLinks() {
        return storedLinks;
    }

    /**
     * percent is a fraction of the display width and the result is truncated; 0.5 on a
     * 1080-pixel-wide display gives 540.
     */
    public int getViewWidth(Context context, float percent) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return (int) (size.x * percent);
    }

    public void loadAvatar(final UserEntity user, final ImageView imageView, final boolean isSmall, boolean drawHelpLetterOnTop) {
        loadAvatar(user, false, isSmall, imageView, drawHelpLetterOnTop, null);
    }

    /**
     * Returns without touching the view when user is null. Otherwise it clears the old bitmap
     * first, so a reused view never shows the previous avatar while loading. invalidateCache is
     * passed to the loader as mode 100, otherwise 0.
     */
    public void loadAvatar(@Nullable final UserEntity user, final boolean invalidateCache, final boolean isSmall, final ImageView imageView, boolean drawHelpLetterOnTop, ImageLoader.ImageLoaderCallback imageLoaderCallback) {
        if (null == user) {
            return;
        }

        imageView.setImageBitmap(null);
        final int cacheMode = invalidateCache ? 100 : 0;
        loader.load(AvatarUtils.getUserAvatar(user, isSmall), imageView, drawHelpLetterOnTop, cacheMode, imageLoaderCallback);
    }

    /**
     * Same as the user overload, but it takes a ready avatar URL and has no null check.
     */
    public void loadAvatar(final String userIcon, final boolean invalidateCache, final ImageView imageView, boolean drawHelpLetterOnTop, ImageLoader.ImageLoaderCallback imageLoaderCallback) {

        imageView.setImageBitmap(null);
        final int cacheMode = invalidateCache ? 100 : 0;
        loader.load(userIcon, imageView, drawHelpLetterOnTop, cacheMode, imageLoaderCallback);
    }

    /**
     * Removes both the small and the full-size avatar URL from the loader, since each is a
     * separate cache key.
     */
    public void invalidateAvatarForUser(@Nullable final UserEntity userEntity) {
        if (userEntity == null) {
            return;
        }

        final String avatarUrlSmall = AvatarUtils.getUserAvatar(userEntity, true);
        loader.invalidate(avatarUrlSmall);

        final String avatarUrl = AvatarUtils.getUserAvatar(userEntity, false);

        loader.invalidate(avatarUrl);
    }

    /**
     * File.createTempFile adds a unique part between the timestamped prefix and .jpg, so two
     * photos taken in the same second still get different files. The path is kept for
     * getLastPhotoPath.
     */
    public File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "photo_" + timeStamp + "_";
        File image;
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (storageDir != null) {
            if (!storageDir.exists()) storageDir.mkdirs();
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } else {
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        }
        mLastPhotoPath = image.getAbsolutePath();
        return image;
    }

    public String getLastPhotoPath() {
        return mLastPhotoPath;
    }

    /**
     * override caps the decoded size, and DiskCacheStrategy.DATA caches the downloaded source data
     * rather than the resized result.
     */
    public void loadGif(Context context, String url, ImageView container, int width, int height) {
        RequestOptions requestOptions = new RequestOptions()
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(context)
                .load(buildGlideUrl(url))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .into(container);
    }

    /**
     * Uses a 300 by 300 decode size.
     */
    public void loadGif(Context context, String url, ImageView container) {
        int defaultWidth = 300;
        int defaultHeight = 300;
        loadGif(context, url, container, defaultWidth, defaultHeight);
    }

    /**
     * The fallback request is built only for a non-empty fallbackUrl. Otherwise error receives
     * null, and a failed main load goes straight to the target's failure callback.
     */
    public void getDetailBitmap(Context context, String url, String fallbackUrl, Target<Bitmap> target) {
        RequestBuilder<Bitmap> errorRequestBuilder = null;
        if (null != fallbackUrl && fallbackUrl.length() > 0) {
            errorRequestBuilder =  Glide
                    .with(context)
                    .asBitmap()
                    .load(buildGlideUrl(fallbackUrl));
        }
        Glide
                .with(context)
                .asBitmap()
                .load(buildGlideUrl(url))
                .error(errorRequestBuilder)
                .into(target);
    }

    /**
     * The Authorization header is added only when a token exists. Without one, the URL is
     * requested with no extra headers.
     */
    private GlideUrl buildGlideUrl(String url) {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        if (null != networkProvider.getAuthToken()) {
            builder.addHeader("Authorization", networkProvider.getAuthToken().getAccessTokenWithType());
        }
        return new GlideUrl(url, builder.build());
    }

    /**
     * Resolves a picked image URI through the MediaStore DATA column. It returns the raw URI path
     * when the query gives no cursor, the column is missing or the cursor is empty. It returns
     * null when the intent carries no URI.
     */
    public String getImagePath(Context context, Intent data) {
        if (data.getData() != null) {
            Cursor cursor = null;
            try {
                String[] proj = {MediaStore.Images.Media.DATA};
                cursor = context.getContentResolver().query(data.getData(), proj, null, null, null);
                if (cursor == null) return data.getData().getPath();
                int column_index = cursor.getColumnIndex(proj[0]);
                if (column_index < 0 || !cursor.moveToFirst()) return data.getData().getPath();
                return cursor.getString(column_index);
            } finally {
                if (cursor != null) cursor.close();
            }
        } else {
            return null;
        }
    }

    /**
     * Scales the bitmap to fit the display while keeping its aspect ratio, by shrinking the side
     * that would overflow. On a 1080x1920 display, a 2000x1000 bitmap (ratio 2.0) becomes
     * 1080x540. A 1000x2000 bitmap (ratio 0.5, below the screen's 0.5625) becomes 960x1920.
     * Returns null if the display reports a zero size.
     */
    public Bitmap resizeBitmapForPhoneScreen(Bitmap bitmap, Display display) {
        Bitmap rez = null;
        Point size = new Point();
        display.getSize(size);
        int phoneScreenWidth = size.x;
        int phoneScreenHeight = size.y;

        if (phoneScreenWidth > 0 && phoneScreenHeight > 0) {
            float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
            if ((float) phoneScreenWidth / phoneScreenHeight > ratio)
                phoneScreenWidth = (int) ((float) phoneScreenHeight * ratio);
            else
                phoneScreenHeight = (int) ((float) phoneScreenWidth / ratio);
            rez = Bitmap.createScaledBitmap(bitmap, phoneScreenWidth, phoneScreenHeight, true);
        }
        return rez;
    }

    /**
     * Returns an unstarted 200 ms animation of the view's rotation property; the caller starts it.
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(200);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }

    /**
     * Values must stay in ascending order for positionToSmileNum to count headers correctly.
     */
    private void initDelimeters() {
        delimiters.put(EMOJI_HEADER_PEOPLE, 0);
        delimiters.put(EMOJI_HEADER_NATURE, 229);
        delimiters.put(EMOJI_HEADER_FOOD_AND_DRINK, 391);
        delimiters.put(EMOJI_HEADER_ACTIVITY, 477);
        delimiters.put(EMOJI_HEADER_TRAVEL_AND_PLACES, 548);
        delimiters.put(EMOJI_HEADER_OBJECTS, 667);
        delimiters.put(EMOJI_HEADER_SYMBOLS, 847);
        delimiters.put(EMOJI_HEADER_FLAGS, 1119);
    }

    /**
     * Returns the emoji shown for a category, taken at a flat picker position, or an empty string
     * for an unknown header.
     */
    public String getHeaderUnicode(String header) {
        switch (header) {
            case EMOJI_HEADER_PEOPLE:
                return getEmojiUnicode(0);
            case EMOJI_HEADER_NATURE:
                return getEmojiUnicode(229);
            case EMOJI_HEADER_FOOD_AND_DRINK:
                return getEmojiUnicode(391);
            case EMOJI_HEADER_ACTIVITY:
                return getEmojiUnicode(477);
            case EMOJI_HEADER_TRAVEL_AND_PLACES:
                return getEmojiUnicode(548);
            case EMOJI_HEADER_OBJECTS:
                return getEmojiUnicode(800);
            case EMOJI_HEADER_SYMBOLS:
                return getEmojiUnicode(849);
            case EMOJI_HEADER_FLAGS:
                return getEmojiUnicode(1119);
            default:
                return "";
        }
    }

    /**
     * Gson reads the raw JSON into a LinkedHashMap, which keeps file order. The key and value
     * arrays are copied from that one map, so names and code points line up by index.
     */
    private void initNameMapping() {
        JSONUtils jsonUtils = new JSONUtils(resourceUtils.getResources(), R.raw.emoji_reactions_new);
        shortNameToUnicode = jsonUtils.constructUsingGson(LinkedHashMap.class);

        smileNames = new String[getSmileNames().size()];
        smileNames = getSmileNames().toArray(smileNames);
        smileCodePoints = new String[getSmileNames().size()];
        smileCodePoints = getEmojiCodePoints().toArray(smileCodePoints);
    }

    /**
     * index is a flat picker position, converted to an emoji index by getSmileCodePoint. A value
     * containing underscores is a sequence and is converted part by part.
     */
    public String getEmojiUnicode(int index) {
        String smileUnicode = getSmileCodePoint(index);
        return smileUnicode.contains("_") ? getUnicodeByComplexCodePoint(smileUnicode) : getUnicodeByCodePoint(smileUnicode);
    }

    /**
     * Each underscore-separated hex part becomes one character, and a part that cannot be parsed
     * adds ?. For 41_42 the result is AB.
     */
    public String getUnicodeByComplexCodePoint(String smileUnicode) {
        StringBuilder emojiString = new StringBuilder();
        String[] simpleSmiles = smileUnicode.split("_");
        for (String simpleSmile : simpleSmiles) {
            emojiString.append(getUnicodeByCodePoint(simpleSmile));
        }
        return emojiString.toString();
    }

    /**
     * Parses the hex string. A parse failure leaves -1, which returns ? just like any value
     * outside the Unicode range; 41 parses to 65 and gives A.
     */
    public String getUnicodeByCodePoint(String emojiCode) {
        int code = -1;
        try {
            code = Integer.parseInt(emojiCode, 16);
        } catch (NumberFormatException e) {
            code = -1;
        }
        if (!Character.isValidCodePoint(code)) {
            return "?";
        }
        return String.valueOf(Character.toChars(code));
    }

    /**
     * Subtracts the number of delimiter values strictly below the position. With values 0, 229,
     * 391 and so on, position 300 exceeds 0 and 229 but not 391, so it maps to 298. Position 0
     * exceeds none and stays 0.
     */
    public int positionToSmileNum(int position) {
        int headers = 0;
        for (Integer i : getSmileDelimeters().values()) {
            if (position > i)
                headers++;
            else
                break;
        }
        return position - headers;
    }

    public LinkedHashMap<String, Integer> getSmileDelimeters() {
        return delimiters;
    }

    /**
     * Unknown headers map to 0, the same as the first category.
     */
    public int getHeaderPosition(String tabHeader) {
        if (!delimiters.containsKey(tabHeader))
            return 0;
        return delimiters.get(tabHeader);
    }

    /**
     * Returns the tab index of each category, 0 to 7; names missing from delimiters give 0.
     */
    public int getTabViewPosition(String delimeter) {
        if (!delimiters.containsKey(delimeter))
            return 0;
        switch (delimeter) {
            case EMOJI_HEADER_FLAGS:
                return 7;
            case EMOJI_HEADER_PEOPLE:
                return 0;
            case EMOJI_HEADER_NATURE:
                return 1;
            case EMOJI_HEADER_FOOD_AND_DRINK:
                return 2;
            case EMOJI_HEADER_ACTIVITY:
                return 3;
            case EMOJI_HEADER_TRAVEL_AND_PLACES:
                return 4;
            case EMOJI_HEADER_OBJECTS:
                return 5;
            case EMOJI_HEADER_SYMBOLS:
                return 6;
            default:
                return 0;
        }
    }

    /**
     * Indexes smileNames directly, without the header adjustment that getSmileCodePoint applies.
     */
    public String getSmileName(int position) {
        return smileNames[position];
    }

    public String getSmileCodePoint(int position) {
        return smileCodePoints[positionToSmileNum(position)];
    }

    public Collection<String> getEmojiCodePoints() {
        return shortNameToUnicode.values();
    }

    /**
     * Returns the live key set of the map; initNameMapping and updateSmiles iterate it.
     */
    public Set<String> getSmileNames() {
        return shortNameToUnicode.keySet();
    }

    public String nameToCode(String name) {
        return shortNameToUnicode.get(name);
    }

    /**
     * View.inflate with a parent attaches the layout and returns the parent, so the new button is
     * taken as its last child. The casts rely on btn_reaction nesting an emoji container and then
     * a counter container, each holding one text view. An empty unicode turns it into an icon
     * button with the model's drawable, no background and the counter hidden.
     */
    public FrameLayout getReactionButton(EmojiButtonModel emojiButtonModel, ViewGroup parent) {
        ViewGroup reactionView = (ViewGroup) View.inflate(context, R.layout.btn_reaction, parent);
        FrameLayout reactionButton = (FrameLayout) reactionView.getChildAt(reactionView.getChildCount() - 1);
        FrameLayout emojiContainer = (FrameLayout) reactionButton.getChildAt(0);
        RelativeLayout counterContainer = (RelativeLayout) reactionButton.getChildAt(1);
        EmojiAppCompatTextView emoji = (EmojiAppCompatTextView) emojiContainer.getChildAt(0);
        TextView counter = (TextView) counterContainer.getChildAt(0);
        emoji.setTextColor(resourceUtils.getColorResource(R.color.colorGreyHeaderBkg));
        if (!TextUtils.isEmpty(emojiButtonModel.getUnicode())) {
            emoji.setText(emojiButtonModel.getUnicode());
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(resourceUtils.getDimens(R.dimen.msg_reactions_margin_left), resourceUtils.getDimens(R.dimen.msg_reactions_margin_top), 0, 0);
            emojiContainer.setLayoutParams(layoutParams);
            emoji.setCompoundDrawablesWithIntrinsicBounds(resourceUtils.getDrawableFromResource(emojiButtonModel.getButtonIconResourceId()), null, null, null);
            emojiContainer.setBackground(null);
            counterContainer.setVisibility(View.GONE);
        }

        // Only selected buttons get the orange counter color.
        if (emojiButtonModel.isSelected()) {
            counter.setTextColor(resourceUtils.getColorResource(R.color.colorOrangeBkg));
        }
        counter.setSelected(emojiButtonModel.isSelected());

        // With no reacting users the counter keeps its layout text; otherwise a trailing space
        // follows the number.
        if (emojiButtonModel.getReactUserCount() > 0) {
            counter.setText(String.format(Locale.ENGLISH, "%d ", emojiButtonModel.getReactUserCount()));
        }
        return reactionButton;
    }

    /**
     * Builds an icon button that is not attached to any parent; the tag marks it as the
     * more-reactions button when isMoreReaction is true, otherwise as the add-reaction button.
     */
    public FrameLayout getAdditionalReactionButton(EmojiButtonModel emojiButtonModel, boolean isMoreReaction) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView iconImageView = new ImageView(context);
        iconImageView.setImageDrawable(resourceUtils.getDrawableFromResource(emojiButtonModel.getButtonIconResourceId()));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, resourceUtils.getDimens(R.dimen.msg_reaction_emoji_circle_size));
        layoutParams.setMargins(resourceUtils.getDimens(R.dimen.msg_reactions_margin_left), resourceUtils.getDimens(R.dimen.msg_reaction_padding), 0, resourceUtils.getDimens(R.dimen.msg_reaction_padding));
        iconImageView.setLayoutParams(layoutParams);
        frameLayout.setTag(isMoreReaction ? ImageProvider.DOTS_REACTION_BUTTON_TAG : ImageProvider.ADD_REACTION_BUTTON_TAG);
        frameLayout.addView(iconImageView);
        return frameLayout;
    }

    /**
     * updateSmiles, getReactionButton and getAdditionalReactionButton need the context and must
     * not be called afterwards.
     */
    public void clear() {
        context = null;
    }
}
