// Stand-in for io.github.kbiakov.codeview.classifier.CodeProcessor (CodeView library, not served by
// any registry here). The stand-in CodeView shows code as given, with no language guessing, so
// there is nothing to prepare at start-up.
package io.github.kbiakov.codeview.classifier;

import android.content.Context;

public final class CodeProcessor {

    private CodeProcessor() {
    }

    public static void init(Context context) {
    }
}
