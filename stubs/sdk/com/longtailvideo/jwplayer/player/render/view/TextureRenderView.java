package com.longtailvideo.jwplayer.player.render.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import player.ui.render.SurfaceReadyListener;
import player.ui.render.view.VideoSurface;

/**
 * Stand-in for the hosted-video player SDK's texture view for video (the hosted-video player's SDK,
 * which no registry serves): it makes a surface of its texture once that is there and tells its
 * listener; until then its surface is not valid.
 */
public class TextureRenderView extends TextureView implements VideoSurface, TextureView.SurfaceTextureListener {

    private SurfaceReadyListener listener;
    private Surface surface;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Surface getSurface() {
        if (surface == null) {
            Surface none = new Surface(new SurfaceTexture(0));
            none.release();
            return none;
        }
        return surface;
    }

    @Override
    public void setSurfaceReadyListener(SurfaceReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (listener != null) {
            listener.onSurfaceReady(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
