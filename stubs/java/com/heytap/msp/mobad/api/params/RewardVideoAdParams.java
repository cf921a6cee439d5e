// Stand-in for the OPPO ad SDK: no ad service is reached here. Options of a rewarded-video load; the stand-in answers at once, so the timeout is not kept.
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams {
    public static class Builder {
        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams();
        }
    }
}
