// Stand-in for AndExoPlayer's AndExoPlayerView (com.potyvideo.library), which no registry here serves: a video
// view that renders nothing; it keeps the source, its headers and the play flag it is given.
package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;

public class AndExoPlayerView extends FrameLayout {
    public String source;
    public HashMap<String, String> headers = new HashMap<>();
    public boolean playWhenReady;

    public AndExoPlayerView(Context context) {
        super(context);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSource(String source) {
        setSource(source, new HashMap<>());
    }

    public void setSource(String source, HashMap<String, String> headers) {
        this.source = source;
        this.headers = headers;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }
}
