/*
 * Stand-in for the KS ad SDK's feed ad (not the real SDK): its view is exposed once in a window,
 * and its "close" control is the user's dislike.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import adstub.AdPlaceholder;

public class KsFeedAd {
    private final long posId;
    private AdInteractionListener listener;

    KsFeedAd(long posId) {
        this.posId = posId;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        FrameLayout feed = new FrameLayout(context);
        feed.addView(AdPlaceholder.view(context, "KS", String.valueOf(posId), v -> listener.onAdClicked()));
        TextView close = new TextView(context);
        close.setText("close");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.BLACK);
        close.setOnClickListener(v -> listener.onDislikeClicked());
        feed.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        AdPlaceholder.whenShown(feed, () -> listener.onAdShow());
        return feed;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }
}
