// Stand-in for the OPPO ad SDK: no ad service is reached here. An image of a native ad.
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}
