/*
 * Shows a grid of smileys inside a message-bar frame and hands each tapped smiley on as a
 * ToggleReaction. init inflates the popup layout, subscribes to the SmileView's click stream and
 * forwards each item to the listener set through setOnSmileSelectedListener, with stream errors
 * sent to ErrorReportingTool. The grid's column count is fixed once, at construction.
 */
package com.alreto.aimprosoftchat.views;

import android.content.Context;
import android.util.AttributeSet;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.ToggleReaction;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

public class KeyboardSmileView extends MessageBarFrameLayout {
    private KeyboardSmileView.OnSmileSelectedListener onSmileSelectedListener;
    private SmileView mSmileView;

    public KeyboardSmileView(Context context) {
        this(context, null);
    }

    public KeyboardSmileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardSmileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void setOnSmileSelectedListener(KeyboardSmileView.OnSmileSelectedListener onSmileSelectedListener) {
        this.onSmileSelectedListener = onSmileSelectedListener;
    }

    private void init(Context context) {
        inflate(context, R.layout.smile_popup, this);
        mSmileView = findViewById(R.id.smile_view);
        // The work happens in doOnNext, so the subscriber's own onNext is empty; a click with no
        // listener set is dropped.
        mSmileView.getSmileClickObservable()
                .doOnNext(this::insertSmileInMessage)
                .subscribe(toggleReaction -> {
                }, ErrorReportingTool::report);

        ResourceUtils resourceUtils = new ResourceUtils(getContext());

        // Columns are the first screen dimension divided by the smile size, truncated: 1080 / 96 =
        // 11.25 gives 11. A result of 0 keeps the SmileView's own column count.
        int colNum = (int) (calculateScreenDimensions().first / resourceUtils.getDimension(R.dimen.keyboard_smile_size));
        if (colNum > 0) {
            mSmileView.setColNum(colNum);
        }
    }

    private void insertSmileInMessage(ToggleReaction smile) {
        if (onSmileSelectedListener != null) {
            onSmileSelectedListener.onSmileSelected(smile);
        }
    }

    public interface OnSmileSelectedListener {
        void onSmileSelected(ToggleReaction reaction);
    }
}
