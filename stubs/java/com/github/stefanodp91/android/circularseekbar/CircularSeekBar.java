package com.github.stefanodp91.android.circularseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Small working replacement for com.github.stefanodp91's CircularSeekBar, which no registry
 * serves: a ring whose progress, 0 to 100, follows the angle of a drag, clockwise from the top.
 */
public class CircularSeekBar extends View {
    private static final float MAX = 100;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private OnCircularSeekBarChangeListener listener;

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(24);
        track.setColor(Color.LTGRAY);
        arc.set(track);
        arc.setColor(Color.rgb(30, 136, 229));
    }

    public void setOnRoundedSeekChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(24, 24, getWidth() - 24, getHeight() - 24);
        canvas.drawArc(bounds, 0, 360, false, track);
        canvas.drawArc(bounds, -90, progress / MAX * 360, false, arc);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this);
                break;
            case MotionEvent.ACTION_MOVE:
                double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
                progress = (float) ((angle + 360) % 360 / 360 * MAX);
                invalidate();
                if (listener != null) listener.onProgressChange(this, progress);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                break;
        }
        return true;
    }
}
