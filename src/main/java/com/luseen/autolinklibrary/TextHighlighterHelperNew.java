/*
 * Turns lightweight markup in message text into Android spans. highlightText returns text
 * containing a URL with no spans at all. Otherwise it first styles ```-fenced blocks and, only if
 * there were none, applies bold (*), strikethrough (~), inline code (`) and line-leading quote (>)
 * styling in that order. Bold and strike delete their delimiters, code and quote replace them with
 * spaces, and fences become two characters, so the loops that shorten the text track an offset.
 * Italic (_) is a separate public pass over an already spanned string that skips matches touching
 * a TouchableSpan.
 */
package com.luseen.autolinklibrary;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.Log;

import com.luseen.autolinklibrary.Spans.AimQuoteSpan;
import com.luseen.autolinklibrary.Spans.CodeBlockSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHighlighterHelperNew {

    private static final String LOG_TAG = TextHighlighterHelperNew.class.getName();

    private static final Pattern ROOM_NAME_PATTERN = Pattern.compile("^#[a-zA-Z]+[\\w\\-]+$");
    private static final Pattern URL_PATTERN = Pattern.compile(
            "(^|[\\s.:;?\\-\\]<(])" +
                    "((https?://|www\\.|pic\\.)[-\\w;/?:@&=+$|_.!~*|'()\\[\\]%#,\u263a]+[\\w/#](\\(\\))?)" +
                    "(?=$|[\\s',|().:;?\\-\\[\\]>)])");

    /**
     * The quantifiers are lazy, so "*a* and *b*" gives two separate matches rather than one.
     */
    private static final Pattern BOLD_TEXT_PATTERN = Pattern.compile("(\\*(.*?)\\*)");
    private static final Pattern ITALIC_TEXT_PATTERN = Pattern.compile("(_(.*?)_)");
    private static final Pattern STRIKE_TEXT_PATTERN = Pattern.compile("(~(.*?)~)");
    /**
     * DOTALL lets inline code and fenced blocks run across line breaks.
     */
    private static final Pattern CODE_TEXT_PATTERN = Pattern.compile("(`(.*?)`)", Pattern.DOTALL);
    /**
     * Multiline mode matches a '>' at the start of every line, not just the first.
     */
    private static final Pattern QUOTE_TEXT_PATTERN = Pattern.compile("(?m)^>");
    private static final Pattern PREFORMATTED_TEXT_PATTERN = Pattern.compile("(```(.*?)```)", Pattern.DOTALL);

    private final int CODE_BACKGROUND_COLOR = Color.parseColor("#fceaea");
    private final int CODE_TEXT_COLOR = Color.parseColor("#ff5252");

    private final int PREFORMATTED_BACKGROUND_COLOR = Color.parseColor("#f5f5f7");
    private final int PREFORMATTED_TEXT_COLOR = Color.parseColor("#90a4ae");
    private final int QUOTE_STRIPE_COLOR = Color.parseColor("#b4c7cf");

    public SpannableString highlightText(String text) {

        Matcher urlMatcher = URL_PATTERN.matcher(text);

        // Text containing a URL is left unformatted
        if (urlMatcher.find()) {
            return new SpannableString(text);
        }

        return highlightTextInternal(text);
    }

    private SpannableString highlightTextInternal(String text) {
        StringBuilder messageTextBuilder = new StringBuilder(text);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(messageTextBuilder.toString());

        // When any fenced block exists, inline markup anywhere in the message is left as literal
        // characters.
        boolean containsPreformatted = highlightPreformatted(PREFORMATTED_TEXT_PATTERN.matcher(spannableStringBuilder), TextStyle.PREFORMATTED, spannableStringBuilder);

        if (!containsPreformatted) {
            highlight(BOLD_TEXT_PATTERN.matcher(spannableStringBuilder), TextStyle.BOLD, spannableStringBuilder);
            highlight(STRIKE_TEXT_PATTERN.matcher(spannableStringBuilder), TextStyle.STRIKE, spannableStringBuilder);
            highlightCode(CODE_TEXT_PATTERN.matcher(spannableStringBuilder), TextStyle.CODE, spannableStringBuilder);
            highlightQuote(QUOTE_TEXT_PATTERN.matcher(spannableStringBuilder), TextStyle.QUOTE, spannableStringBuilder);
        }

        return SpannableString.valueOf(spannableStringBuilder);
    }

    public SpannableString highlightItalic(SpannableString text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        highlightItalic(ITALIC_TEXT_PATTERN.matcher(spannableStringBuilder), TextStyle.ITALIC, spannableStringBuilder);
        return SpannableString.valueOf(spannableStringBuilder);
    }

    private void highlightItalic(final Matcher matcher, TextStyle styleKey, final SpannableStringBuilder spannableStringBuilder) {
        int offset = 0;

        while (matcher.find()) {
            try {
                // offset lowers each match's indices by 2 for every earlier match, which is the
                // number of delimiters deleted so far.
                int startIndex = matcher.start() + offset;
                int finalIndex = matcher.end() + offset;

                // Skip matches overlapping clickable spans (e.g. underscores inside links)
                boolean containsTouchableSpan = spannableStringBuilder.getSpans(startIndex, finalIndex, TouchableSpan.class).length > 0;
                if (!containsTouchableSpan) {

                    // Example "a _b_ c": the span covers 2..5. Deleting index 4 and then index 2
                    // leaves "a b c" with the span shrunk to cover just "b".
                    setSpan(styleKey, spannableStringBuilder, startIndex, finalIndex);

                    // The closing delimiter is removed first so that startIndex still points at
                    // the opening one.
                    spannableStringBuilder.delete(finalIndex - 1, finalIndex);
                    spannableStringBuilder.delete(startIndex, startIndex + 1);

                    offset -= 2;
                }
            } catch (IndexOutOfBoundsException e) {
                // A failed match is logged and skipped, and the loop continues with the next
                // match.
                Log.e(LOG_TAG, "Failed to parse text:", e);
            }
        }
    }

    /**
     * Same delete-and-offset scheme as the italic pass, but with no TouchableSpan check. In "*hi*
     * *yo*", the second match reported at 5..9 is applied at 3..7 after the first match's two
     * deletions.
     */
    private void highlight(final Matcher matcher, TextStyle styleKey, final SpannableStringBuilder spannableStringBuilder) {
        int offset = 0;

        while (matcher.find()) {
            try {
                int startIndex = matcher.start() + offset;
                int finalIndex = matcher.end() + offset;
                setSpan(styleKey, spannableStringBuilder, startIndex, finalIndex);

                spannableStringBuilder.delete(finalIndex - 1, finalIndex);
                spannableStringBuilder.delete(startIndex, startIndex + 1);

                offset -= 2;
            } catch (IndexOutOfBoundsException e) {
                Log.e(LOG_TAG, "Failed to parse text:", e);
            }
        }
    }

    /**
     * Each backtick is replaced by one space, which keeps the length unchanged, so no offset is
     * needed.
     */
    private void highlightCode(final Matcher matcher, TextStyle styleKey, final SpannableStringBuilder spannableStringBuilder) {

        while (matcher.find()) {
            try {
                int startIndex = matcher.start();
                int finalIndex = matcher.end();

                setSpan(styleKey, spannableStringBuilder, startIndex, finalIndex);
                spannableStringBuilder.replace(finalIndex - 1, finalIndex, " ");
                spannableStringBuilder.replace(startIndex, startIndex + 1, " ");
            } catch (IndexOutOfBoundsException e) {
                Log.e(LOG_TAG, "Failed to parse text:", e);
            }
        }
    }

    /**
     * The span covers only the one '>' character, which then becomes a space; since the length is
     * unchanged, no offset is needed.
     */
    private void highlightQuote(final Matcher matcher, TextStyle styleKey, final SpannableStringBuilder spannableStringBuilder) {

        while (matcher.find()) {
            try {
                int startIndex = matcher.start();
                int finalIndex = matcher.end();

                setSpan(styleKey, spannableStringBuilder, startIndex, finalIndex);
                spannableStringBuilder.replace(startIndex, startIndex + 1, " ");
            } catch (IndexOutOfBoundsException e) {
                Log.e(LOG_TAG, "Failed to parse text:", e);
            }
        }
    }

    private boolean highlightPreformatted(final Matcher matcher, TextStyle styleKey, final SpannableStringBuilder spannableStringBuilder) {
        int offset = 0;

        boolean isMatch = false;

        while (matcher.find()) {
            try {
                int startIndex = matcher.start();
                startIndex += offset;
                int finalIndex = matcher.end() + offset;

                setSpan(styleKey, spannableStringBuilder, startIndex, finalIndex);

                // A block that starts mid-line gets "\n " in place of its opening fence, which
                // moves it onto its own line; otherwise the fence becomes two spaces.
                boolean newRow = startIndex > 0 && spannableStringBuilder.charAt(startIndex - 1) != '\n';
                boolean endReached = finalIndex == spannableStringBuilder.length();

                String endStr = "  ";
                // The closing fence becomes " \n" unless the block ends the text, where two spaces
                // suffice.
                if (!endReached) endStr = " \n";

                String startStr = "  ";
                if (newRow) startStr = "\n ";

                // Each ``` fence (3 chars) becomes 2 chars, so the text shrinks by 2
                spannableStringBuilder.replace(finalIndex - 3, finalIndex, endStr);
                spannableStringBuilder.replace(startIndex, startIndex + 3, startStr);

                offset -= 2;
                isMatch = true;
            } catch (IndexOutOfBoundsException e) {
                Log.e(LOG_TAG, "Failed to parse text:", e);
            }
        }

        // True if at least one fenced block was processed without an exception.
        return isMatch;
    }

    /**
     * Each style maps to one span type. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
     * edge outside the span.
     */
    private void setSpan(TextStyle styleKey, SpannableStringBuilder spannableStringBuilder, final int start, final int end) {
        switch (styleKey) {
            case BOLD:
                spannableStringBuilder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;

            case ITALIC:
                spannableStringBuilder.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;

            case STRIKE:
                spannableStringBuilder.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;

            case CODE:
                spannableStringBuilder.setSpan(new CodeBlockSpan(CODE_BACKGROUND_COLOR, CODE_TEXT_COLOR), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;

            case QUOTE:
                spannableStringBuilder.setSpan(new AimQuoteSpan(QUOTE_STRIPE_COLOR, 8, 10), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;

            case PREFORMATTED:
                spannableStringBuilder.setSpan(new CodeBlockSpan(PREFORMATTED_BACKGROUND_COLOR, PREFORMATTED_TEXT_COLOR), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }
    }
}
