/*
 * Stand-in for the ad library's AdView: ads are not rebuilt here. It lets the screens that hold
 * one resume, pause and destroy it, and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Extends View, where the library's AdView is a ViewGroup; its resume, pause and destroy do
 * nothing here, unlike the library's.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
