// Stand-in for the QuickBlox video-chat SDK (QBRTCSurfaceView), not the real library: a plain view.
package com.quickblox.videochat.webrtc.view;

import android.content.Context;
import android.util.AttributeSet;

import org.webrtc.SurfaceViewRenderer;

public class QBRTCSurfaceView extends SurfaceViewRenderer {
    public QBRTCSurfaceView(Context context) {
        super(context);
    }

    public QBRTCSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
