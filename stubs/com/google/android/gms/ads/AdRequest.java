// Stand-in for the Google Mobile Ads SDK's AdRequest, which no registry here serves. Ads are not
// rebuilt: this only lets the sticker sheet build its request; it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
