// Stand-in for the OPPO ad SDK: no ad service is reached here. Options of MobAdManager.init.
package com.heytap.msp.mobad.api;

public class InitParams {
    public static class Builder {
        public InitParams build() {
            return new InitParams();
        }
    }
}
