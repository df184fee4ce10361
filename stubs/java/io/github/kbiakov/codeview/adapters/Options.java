// Stand-in for io.github.kbiakov.codeview.adapters.Options (CodeView library, not served by any
// registry here): what a CodeView shows and how. The language is kept but not used: the stand-in
// does not highlight syntax.
package io.github.kbiakov.codeview.adapters;

import android.content.Context;

import io.github.kbiakov.codeview.highlight.ColorTheme;

public class Options {

    private String code = "";
    private String language;
    private Format format = Format.Default.getCompact();
    private ColorTheme theme = ColorTheme.MONOKAI;

    private Options() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Format getFormat() {
        return format;
    }

    public void setFormat(Format format) {
        this.format = format;
    }

    public ColorTheme getTheme() {
        return theme;
    }

    public void setTheme(ColorTheme theme) {
        this.theme = theme;
    }

    public static final class Default {

        private Default() {
        }

        /** Options with no code, the compact format and the only theme there is. */
        public static Options get(Context context) {
            return new Options();
        }
    }
}
