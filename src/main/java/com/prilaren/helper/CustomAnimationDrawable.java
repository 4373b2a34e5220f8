/*
 * Replays an AnimationDrawable's frames and calls onAnimationFinish once their summed durations
 * have passed after start. The constructor copies frames with their durations; start cancels any
 * earlier callback, schedules a new one and starts playback; stop cancels the pending callback.
 */
package com.prilaren.helper;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

public abstract class CustomAnimationDrawable extends AnimationDrawable {
    Handler mAnimationHandler;

    public CustomAnimationDrawable(AnimationDrawable animationDrawable) {
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            this.addFrame(animationDrawable.getFrame(i), animationDrawable.getDuration(i));
        }
    }

    @Override
    public void start() {
        if (mAnimationHandler != null) {
            mAnimationHandler.removeCallbacksAndMessages(null);
        }
        // new Handler() binds to the calling thread's Looper, so start needs a thread that has
        // one.
        mAnimationHandler = new Handler();
        mAnimationHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onAnimationFinish();
            }
        }, getTotalDuration_2());
        super.start();
    }

    @Override
    public void stop() {
        if (mAnimationHandler != null) {
            mAnimationHandler.removeCallbacksAndMessages(null);
        }
        super.stop();
    }

    /**
     * Gets the total duration of all frames.
     *
     * @return The total duration. (milliseconds)
     */
    public int getTotalDuration_2() {
        int iDuration = 0;

        // Example: frames of 100, 150 and 250 ms sum to 500.
        for (int i = 0; i < this.getNumberOfFrames(); i++) {
            iDuration += this.getDuration(i);
        }

        return iDuration;
    }

    public abstract void onAnimationFinish();
}
