package com.github.stefanodp91.android.circularseekbar;

/**
 * Replacement for the listener of com.github.stefanodp91's CircularSeekBar, which no registry
 * serves.
 */
public interface OnCircularSeekBarChangeListener {

    void onProgressChange(CircularSeekBar view, float newProgress);

    void onStartTrackingTouch(CircularSeekBar seekBar);

    void onStopTrackingTouch(CircularSeekBar seekBar);
}
