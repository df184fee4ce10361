/*
 * Draws a clock face with a line and dot to the selected value, and turns touches into an hour or
 * a minute. The fields hours, minutes and currentItemShowing are shared by onDraw and selectAt:
 * touches write them, drawing reads them. initialize should run before the face is shown, since it
 * sets the starting time. Each touch calls the listener with the picker index and the value; the
 * last argument is true only when the finger lifts.
 */
package com.alreto.aimprosoftchat.views.picker.radialtimepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alreto.aimprosoftchat.R;

import java.util.Locale;

/**
 * Clock face that picks the hour or the minute by touch. Hours sit on two rings, 0-11 outside and
 * 12-23 inside; minutes on one ring, labelled every five minutes but set to the single minute.
 * Lifting the finger reports the value as final, so the dialog can move on from the hours.
 */
public class RadialPickerLayout extends View {
    /**
     * Passed to setCurrentItemShowing and reported as pickerIndex; onDraw and selectAt treat any
     * index other than HOUR_INDEX as minutes.
     */
    public static final int HOUR_INDEX = 0;
    public static final int MINUTE_INDEX = 1;

    /**
     * Ring radii and the selection dot's radius, as parts of the face's radius.
     */
    private static final float OUTER_RING = 0.8f;
    private static final float INNER_RING = 0.55f;
    private static final float SELECTOR = 0.12f;

    /**
     * One Paint serves the face, the line, the dot and the text, so each drawing step sets its own
     * colour first.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int faceColor;
    private final int selectorColor;
    private final int textColor;
    private final int selectedTextColor;

    private int hours;
    private int minutes;
    private int currentItemShowing = HOUR_INDEX;
    private OnValueSelectedListener onValueSelectedListener;

    public interface OnValueSelectedListener {
        void onValueSelected(int pickerIndex, int newValue, boolean autoAdvance);
    }

    public RadialPickerLayout(Context context) {
        this(context, null);
    }

    public RadialPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        faceColor = ContextCompat.getColor(context, R.color.colorDivider);
        selectorColor = ContextCompat.getColor(context, R.color.colorAccent);
        textColor = ContextCompat.getColor(context, R.color.colorTextSecondary);
        selectedTextColor = ContextCompat.getColor(context, R.color.whiteText);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
    }

    /**
     * Shows the hours first.
     */
    public void initialize(int hours, int minutes) {
        this.hours = hours;
        this.minutes = minutes;
        setCurrentItemShowing(HOUR_INDEX);
    }

    public void setOnValueSelectedListener(OnValueSelectedListener onValueSelectedListener) {
        this.onValueSelectedListener = onValueSelectedListener;
    }

    public void setCurrentItemShowing(int index) {
        currentItemShowing = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The smaller half-size is used so the face fits a view that is not square; the text size
        // then follows the face.
        float radius = Math.min(centerX, centerY);
        paint.setTextSize(radius * 0.13f);

        paint.setColor(faceColor);
        canvas.drawCircle(centerX, centerY, radius, paint);

        boolean showingHours = currentItemShowing == HOUR_INDEX;
        // Hours 12-23 sit on the inner ring. For example, 15 gives 15 % 12 = 3, so 90 degrees, and
        // the dot lands at radius * 0.55 to the right of the centre.
        float selectedRing = showingHours && hours >= 12 ? INNER_RING : OUTER_RING;
        // Each minute is 6 degrees, so minute 37 puts the dot at 222 degrees, between two labels.
        double selectedAngle = showingHours ? Math.toRadians(hours % 12 * 30) : Math.toRadians(minutes * 6);
        float selectedX = centerX + (float) Math.sin(selectedAngle) * radius * selectedRing;
        // Y subtracts the cosine because screen y grows downwards, which makes angle 0 point to 12
        // o'clock.
        float selectedY = centerY - (float) Math.cos(selectedAngle) * radius * selectedRing;
        paint.setColor(selectorColor);
        canvas.drawLine(centerX, centerY, selectedX, selectedY, paint);
        // The dot is drawn before the labels, so the selected label shows on top of it in
        // selectedTextColor.
        canvas.drawCircle(selectedX, selectedY, radius * SELECTOR, paint);

        for (int step = 0; step < 12; step++) {
            if (showingHours) {
                drawLabel(canvas, String.valueOf(step), step, OUTER_RING, hours == step);
                drawLabel(canvas, String.valueOf(step + 12), step, INNER_RING, hours == step + 12);
            } else {
                // Minute labels exist only for multiples of five, so minute 37 highlights no
                // label.
                drawLabel(canvas, String.format(Locale.getDefault(), "%02d", step * 5), step, OUTER_RING, minutes == step * 5);
            }
        }
    }

    /**
     * Writes the label centred at the given twelfth of the given ring.
     */
    private void drawLabel(Canvas canvas, String label, int step, float ring, boolean selected) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float radius = Math.min(centerX, centerY) * ring;
        double angle = Math.toRadians(step * 30);
        paint.setColor(selected ? selectedTextColor : textColor);
        // Ascent is negative, so subtracting half of ascent + descent centres the glyphs on the
        // ring point rather than sitting them on it.
        float baseline = centerY - (float) Math.cos(angle) * radius - (paint.ascent() + paint.descent()) / 2;
        canvas.drawText(label, centerX + (float) Math.sin(angle) * radius, baseline, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Down and move update the value without autoAdvance; returning true keeps the
                // rest of the gesture coming to this view.
                selectAt(event.getX(), event.getY(), false);
                return true;
            case MotionEvent.ACTION_UP:
                selectAt(event.getX(), event.getY(), true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The value nearest to the touch's angle, clockwise from 12 o'clock. An hour touched nearer the
     * inner ring than the outer one is 12-23.
     */
    private void selectAt(float x, float y, boolean autoAdvance) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        // atan2(dx, -dy) measures clockwise from straight up, and the +360 and % 360 give 0-360. A
        // touch straight right of the centre gives 90.
        double degrees = (Math.toDegrees(Math.atan2(dx, -dy)) + 360) % 360;
        int value;
        if (currentItemShowing == HOUR_INDEX) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            // The split is halfway between the rings, at 0.675 of the face radius; a touch at the
            // very centre counts as inner.
            boolean innerRing = Math.hypot(dx, dy) < radius * (OUTER_RING + INNER_RING) / 2;
            // Rounding then % 12 wraps the top: 350 degrees gives round(11.67) = 12, so 0, or 12
            // on the inner ring.
            value = (int) Math.round(degrees / 30) % 12 + (innerRing ? 12 : 0);
            hours = value;
        } else {
            // 357 degrees rounds to 60, which % 60 turns into 0.
            value = (int) Math.round(degrees / 6) % 60;
            minutes = value;
        }
        // The redraw is requested before the listener runs, and the listener may be null.
        invalidate();
        if (onValueSelectedListener != null) {
            onValueSelectedListener.onValueSelected(currentItemShowing, value, autoAdvance);
        }
    }
}
