/*
 * Turns chat text into a SpannableString in which URLs, known-user mentions, hashtags of existing
 * rooms, the current user's name and configured system mentions become colored, clickable spans.
 * createChatSpannableString loads the chat setup into the instance fields and calls
 * makeSpannableString. That method formats the text through TextHighlighterHelperNew, collects
 * matches for each active mode via matchedRanges, getMatcher and getRegexByAutoLinkMode, and wraps
 * each match in a TouchableSpan colored by getColorByMode. Mention and hashtag matches are kept
 * only if the user map filled by setUserNames holds the name or the repository reports the room.
 * All configuration is mutable instance state that every later call reuses, and modes must be set
 * before any parsing.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.luseen.autolinklibrary.AutoLinkItem;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.RegexParser;
import com.luseen.autolinklibrary.TextHighlighterHelperNew;
import com.luseen.autolinklibrary.TouchableSpan;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class TextParseUtils {
  private TextHighlighterHelperNew textHighlighterHelperNew;
  private final String MENTION_REGEX = "@([.a-zA-Z0-9_-]+)";
  /**
   * Volatile because updateCurrentUserAsync writes it from an io thread while parsing reads it.
   * While it is null, the current-user mode finds nothing.
   */
  private volatile String currentUserNameMention;
  private Context context;
  private String customRegex;
  private String[] systemMentions;
  private boolean isUnderLineEnabled = false;
  private boolean isCustomString = false;
  private int mentionModeColor = DEFAULT_COLOR;
  private int hashtagModeColor = DEFAULT_COLOR;
  private int urlModeColor = DEFAULT_COLOR;
  private int phoneModeColor = DEFAULT_COLOR;
  private int emailModeColor = DEFAULT_COLOR;
  private int customModeColor = DEFAULT_COLOR;
  private int currentUserModeColor = DEFAULT_COLOR;
  private int systemMentionsModeColor = DEFAULT_COLOR;
  private int defaultSelectedColor = Color.LTGRAY;
  private AutoLinkOnClickListener autoLinkOnClickListener;
  private AutoLinkMode[] autoLinkModes;

  private static final int DEFAULT_COLOR = Color.BLACK;
  /**
   * A phone match must be longer than this, so an 8-character match such as "555-1234" is dropped.
   */
  private static final int MIN_PHONE_NUMBER_LENGTH = 8;

  /**
   * Maps user id to username and is filled by setUserNames. Entries are added or overwritten,
   * never removed.
   */
  private LongSparseArray<String> usersName = new LongSparseArray<>();
  /**
   * One throttle shared by every span this instance creates, so two taps on different links within
   * a second fire only the first.
   */
  private SingleEvent singleEvent = SingleEvent.newInstance();

  private ChatroomsRepository chatroomsRepository;

  @Inject
  public TextParseUtils(Context context, ChatroomsRepository chatroomsRepository) {
    this.context = context;
    this.chatroomsRepository = chatroomsRepository;
    textHighlighterHelperNew = new TextHighlighterHelperNew();
  }

  /**
   * A regex of one or two characters counts as unusable, so MODE_CUSTOM falls back to the URL
   * pattern.
   */
  private boolean isValidRegex(String regex) {
    return regex != null && !regex.isEmpty() && regex.length() > 2;
  }

  /**
   * System-mention strings are compiled as regexes just as given; the current-user name is matched
   * literally and only as a whole name. The hashtag and
   * mention patterns can include a leading whitespace character, so a match may start with a
   * space.
   */
  private String getRegexByAutoLinkMode(AutoLinkMode anAutoLinkMode, String customRegex,
                                        String currentUserNameMention, String oneOfSystemMention) {
    switch (anAutoLinkMode) {
      case MODE_HASHTAG:
        return "(?:^|\\s|$)#[\\p{L}0-9._-]*";
      case MODE_MENTION:
        return "(?:^|\\s|$|[.])@[\\p{L}0-9_]*";
      case MODE_EMAIL:
        return RegexParser.EMAIL_PATTERN;
      case MODE_PHONE:
        return RegexParser.PHONE_PATTERN;
      case MODE_CURRENT_USER:
        // Example with "@bob": in "hi @bob." the match is "@bob", because the dot is not followed
        // by a name character. Neither "@bobby" nor "@bob.smith" matches.
        return currentUserNameMention == null ? null
            : Pattern.quote(currentUserNameMention) + "(?![\\p{L}0-9_-]|\\.[\\p{L}0-9_-])";
      case MODE_SYSTEM_MENTIONS:
        return oneOfSystemMention;
      case MODE_CUSTOM:
        // With no usable custom regex, falls back to the same URL pattern as MODE_URL.
        return isValidRegex(customRegex) ? customRegex
            : "(^|[\\s.:;?\\-\\]<\\(])((https?://|www\\.|pic\\.)[-\\w;/?:@&=+$\\|\\_.!~*\\|'()\\[\\]%#,\u263a]+[\\w/#](\\(\\))?)(?=$|[\\s',\\|\\(\\).:;?\\-\\[\\]>\\)])";
      case MODE_URL:
      default:
        return "(^|[\\s.:;?\\-\\]<\\(])((https?://|www\\.|pic\\.)[-\\w;/?:@&=+$\\|\\_.!~*\\|'()\\[\\]%#,\u263a]+[\\w/#](\\(\\))?)(?=$|[\\s',\\|\\(\\).:;?\\-\\[\\]>\\)])";
    }
  }

  /**
   * Overwrites the mode list, custom regex, system mentions and colors on this instance, so later
   * makeSpannableString calls reuse this chat setup. The current user and system mentions share
   * one color, while custom mentions, hashtags and URLs share another.
   */
  public SpannableString createChatSpannableString(CharSequence message) {
    final int colorCurrentUserMention =
        context.getResources().getColor(R.color.colorCurrentUserMention);
    final int colorMention = context.getResources().getColor(R.color.colorMention);
    addAutoLinkMode(AutoLinkMode.MODE_CUSTOM, AutoLinkMode.MODE_CURRENT_USER,
        AutoLinkMode.MODE_SYSTEM_MENTIONS, AutoLinkMode.MODE_URL, AutoLinkMode.MODE_HASHTAG);
    setCustomRegex(MENTION_REGEX);
    setCurrentUserModeColor(colorCurrentUserMention);
    setSystemMentions(getSystemMentions());
    setSystemMentionsModeColor(colorCurrentUserMention);
    setCustomModeColor(colorMention);
    setHashtagModeColor(colorMention);
    setUrlModeColor(colorMention);
    setAutoLinkOnClickListener(autoLinkOnClickListener);
    return makeSpannableString(message);
  }

  private String[] getSystemMentions() {
    return context.getResources().getStringArray(R.array.mention_suggestions);
  }

  public void setSystemMentions(String... systemMentions) {
    this.systemMentions = systemMentions;
  }

  public SpannableString makeSpannableString(CharSequence text) {
    if (text != null) {
      // Matching runs on the highlighter's output, so span offsets refer to that text, not to the
      // raw message.
      SpannableString formattedText = textHighlighterHelperNew.highlightText(text.toString());
      final SpannableString spannableString = new SpannableString(formattedText);
      for (final AutoLinkItem autoLinkItem : matchedRanges(formattedText)) {
        final int color = getColorByMode(autoLinkItem.getAutoLinkMode());
        final TouchableSpan touchableSpan =
            new TouchableSpan(color, defaultSelectedColor, isUnderLineEnabled) {
              @Override
              public void onClick(View widget) {
                if (autoLinkOnClickListener != null) {
                  // Taps are throttled through singleEvent. Long presses below go through
                  // unthrottled, with a null mode and null text.
                  singleEvent.run(() -> autoLinkOnClickListener.onAutoLinkTextClick(autoLinkItem.getAutoLinkMode(),
                      autoLinkItem.getMatchedText()));
                }
              }

              @Override
              public void onLongClick(View view) {
                if (autoLinkOnClickListener != null) {
                  autoLinkOnClickListener.onAutoLinkTextClick(null, null);
                }
              }
            };
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        spannableString.setSpan(touchableSpan, autoLinkItem.getStartPoint(),
            autoLinkItem.getEndPoint(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      return textHighlighterHelperNew.highlightItalic(spannableString);
    }
    return null;
  }

  /**
   * Items follow the order of autoLinkModes, then the order of matches within each mode, and
   * overlapping matches from different modes are all kept. Throws when no modes were set, and the
   * system-mention mode needs setSystemMentions to have been called first.
   */
  private List<AutoLinkItem> matchedRanges(CharSequence text) {
    final List<AutoLinkItem> items = new LinkedList<>();
    if (autoLinkModes != null) {
      for (AutoLinkMode mode : autoLinkModes) {
        //system mentions check little bit different, the reason why do it separately
        if (mode == AutoLinkMode.MODE_SYSTEM_MENTIONS) {
          // Each system-mention string is compiled as its own regex, and getMatcher skips an empty
          // one.
          for (String oneOfSystemMention : systemMentions) {
            final Matcher matcher =
                getMatcher(text, mode, customRegex, currentUserNameMention, oneOfSystemMention);
            if (matcher != null) {
              while (matcher.find()) {
                items.add(getAutolinkItem(matcher, mode));
              }
            }
          }
        } else {
          items.addAll(getAutolinksItem(text, mode, customRegex, currentUserNameMention, null));
        }
      }
    } else {
      throw new NullPointerException("Please add at least one mode");
    }
    return items;
  }

  /**
   * Returns null for a custom-mode match of an unknown user unless isCustomString is set, and for
   * a hashtag that names no existing room. Every other mode accepts the match as it is.
   */
  private AutoLinkItem getAutolinkItem(Matcher matcher, AutoLinkMode anAutoLinkMode) {
    AutoLinkItem item = null;
    switch (anAutoLinkMode) {
      case MODE_CUSTOM:
        if (isCustomString || isValidUser(matcher.group())) {
          item = new AutoLinkItem(matcher.start(), matcher.end(), matcher.group(), anAutoLinkMode);
        }
        break;
      case MODE_HASHTAG:
        if (isValidRoom(matcher.group())) {
          item = new AutoLinkItem(matcher.start(), matcher.end(), matcher.group(), anAutoLinkMode);
        }
        break;
      default:
        item = new AutoLinkItem(matcher.start(), matcher.end(), matcher.group(), anAutoLinkMode);
    }

    return item;
  }

  /**
   * Modes without a case keep DEFAULT_COLOR.
   */
  private int getColorByMode(AutoLinkMode autoLinkMode) {
    int color = DEFAULT_COLOR;
    switch (autoLinkMode) {
      case MODE_URL:
        color = urlModeColor;
        break;

      case MODE_PHONE:
        color = phoneModeColor;
        break;

      case MODE_EMAIL:
        color = emailModeColor;
        break;

      case MODE_HASHTAG:
        color = hashtagModeColor;
        break;

      case MODE_MENTION:
        color = mentionModeColor;
        break;

      case MODE_CUSTOM:
        color = customModeColor;
        break;

      case MODE_CURRENT_USER:
        color = currentUserModeColor;
        break;

      case MODE_SYSTEM_MENTIONS:
        color = systemMentionsModeColor;
        break;
    }
    return color;
  }

  private List<AutoLinkItem> getAutolinksItem(CharSequence text, AutoLinkMode anAutoLinkMode,
                                              String customRegex, String currentUserName,
                                              String oneOfSystemMention) {
    final List<AutoLinkItem> items = new ArrayList<>();
    final Matcher matcher =
        getMatcher(text, anAutoLinkMode, customRegex, currentUserName, oneOfSystemMention);
    if (matcher != null) {
      if (anAutoLinkMode == AutoLinkMode.MODE_PHONE) {
        while (matcher.find()) {
          AutoLinkItem item;
          // No null check is needed here because the phone mode takes the default branch of
          // getAutolinkItem, which never returns null.
          if (matcher.group().length() > MIN_PHONE_NUMBER_LENGTH) {
            item = getAutolinkItem(matcher, anAutoLinkMode);
            items.add(item);
          }
        }
      } else {
        while (matcher.find()) {
          AutoLinkItem item = getAutolinkItem(matcher, anAutoLinkMode);
          if (item != null) {
            items.add(item);
          }
        }
      }
    }
    return items;
  }

  /**
   * Strips the first "@" and compares exactly, case included, against every stored username in a
   * linear scan.
   */
  private boolean isValidUser(String mentionText) {
    final String username = mentionText.replaceFirst("@", "");
    for (int i = 0; i < usersName.size(); i++) {
      if (usersName.get(usersName.keyAt(i)).equals(username)) {
        return true;
      }
    }
    return false;
  }

  private boolean isValidRoom(String roomName) {
    if (chatroomsRepository == null) {
      return false;
    }
    // The leading "#" and any whitespace the hashtag pattern captured are removed before the
    // repository is asked.
    return chatroomsRepository.isRoomExist(roomName.replaceFirst("#", "").trim());
  }

  /**
   * Returns null when the mode yields no regex, for example the current-user mode before a name is
   * set. A new Pattern is compiled on every call, and an invalid regex throws
   * PatternSyntaxException.
   */
  private Matcher getMatcher(CharSequence text, AutoLinkMode anAutoLinkMode, String customRegex,
                             String currentUserName, String oneOfSystemMention) {
    final String regex =
        getRegexByAutoLinkMode(anAutoLinkMode, customRegex, currentUserName, oneOfSystemMention);
    if (TextUtils.isEmpty(regex)) {
      return null;
    }
    final Pattern pattern = Pattern.compile(regex);
    if (pattern == null) {
      return null;
    }

    return pattern.matcher(text);
  }

  public void setMentionModeColor(int mentionModeColor) {
    this.mentionModeColor = mentionModeColor;
  }

  public void setHashtagModeColor(int hashtagModeColor) {
    this.hashtagModeColor = hashtagModeColor;
  }

  public void setUrlModeColor(int urlModeColor) {
    this.urlModeColor = urlModeColor;
  }

  public void setPhoneModeColor(int phoneModeColor) {
    this.phoneModeColor = phoneModeColor;
  }

  public void setEmailModeColor(int emailModeColor) {
    this.emailModeColor = emailModeColor;
  }

  public void setCustomModeColor(int customModeColor) {
    this.customModeColor = customModeColor;
  }

  public void setCurrentUserModeColor(int currentUserModeColor) {
    this.currentUserModeColor = currentUserModeColor;
  }

  public void setSystemMentionsModeColor(int systemMentionsModeColor) {
    this.systemMentionsModeColor = systemMentionsModeColor;
  }

  public void setSelectedStateColor(int color) {
    this.defaultSelectedColor = color;
  }

  /**
   * Replaces the whole mode list rather than adding to it.
   */
  public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
    this.autoLinkModes = autoLinkModes;
  }

  public void setCustomRegex(String customRegex) {
    this.customRegex = customRegex;
  }

  public void setCurrentUser(String currentUserName) {
    // Stored with the '@' prefix because the current-user mode builds its pattern from this
    // string.
    currentUserNameMention = "@" + currentUserName;
  }

  /**
   * The caller owns the returned Disposable, and errors go to ErrorReportingTool. Until the user
   * arrives, the current-user mode matches nothing.
   */
  public Disposable updateCurrentUserAsync(Single<UserEntity> singleUser) {
    return singleUser
        .subscribeOn(Schedulers.io())
        .subscribe(userEntity -> currentUserNameMention = "@" + userEntity.getUsername(), ErrorReportingTool::report);
  }

  public void setAutoLinkOnClickListener(AutoLinkOnClickListener autoLinkOnClickListener) {
    this.autoLinkOnClickListener = autoLinkOnClickListener;
  }

  /**
   * When true, custom-mode matches become links without the known-user check.
   */
  public void setIsCustomString(boolean isCustomString) {
    this.isCustomString = isCustomString;
  }

  /**
   * Affects only spans created after this call.
   */
  public void enableUnderLine() {
    this.isUnderLineEnabled = true;
  }

  /**
   * Adds to the existing map, so members from earlier calls stay, and a repeated id keeps the last
   * username.
   */
  public void setUserNames(List<UserEntity> roomMembers) {
    for (UserEntity roomMember : roomMembers) {
      usersName.put(roomMember.getId(), roomMember.getUsername());
    }
  }

}
