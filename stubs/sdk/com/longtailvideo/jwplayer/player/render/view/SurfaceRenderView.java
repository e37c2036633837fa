package com.longtailvideo.jwplayer.player.render.view;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import player.ui.render.SurfaceReadyListener;
import player.ui.render.view.VideoSurface;

/**
 * Stand-in for the hosted-video player SDK's surface view for video (the hosted-video player's SDK,
 * which no registry serves): it tells its listener when its surface is ready.
 */
public class SurfaceRenderView extends SurfaceView implements VideoSurface, SurfaceHolder.Callback {

    private SurfaceReadyListener listener;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Surface getSurface() {
        return getHolder().getSurface();
    }

    @Override
    public void setSurfaceReadyListener(SurfaceReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (listener != null) {
            listener.onSurfaceReady(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
