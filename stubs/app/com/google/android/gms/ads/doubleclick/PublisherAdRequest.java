// Stand-in for Google Mobile Ads' PublisherAdRequest (Ad Manager): an ad request, built with its
// Builder. It carries no targeting here.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {

    /** The error code for a request that the ad server answered with no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private PublisherAdRequest() {
    }

    public static final class Builder {

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
