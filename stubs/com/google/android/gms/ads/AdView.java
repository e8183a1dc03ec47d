// Stand-in for the Google Mobile Ads SDK's AdView, which no registry here serves. Ads are not
// rebuilt: it is a view that a layout can hold, and loadAd shows a plain "Ad" placeholder banner
// and destroy takes it away.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        setGravity(Gravity.CENTER);
        setText("Ad");
    }

    public void destroy() {
        setText(null);
    }
}
