/* Stand-in: Cast framework's CastOptions (only the receiver application id) */
package com.google.android.gms.cast.framework;

public class CastOptions {
    /**
     * A public field here; the real CastOptions exposes getReceiverApplicationId().
     */
    public final String receiverApplicationId;

    CastOptions(String receiverApplicationId) {
        this.receiverApplicationId = receiverApplicationId;
    }

    public static class Builder {
        private String receiverApplicationId;

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            this.receiverApplicationId = receiverApplicationId;
            return this;
        }

        public CastOptions build() {
            return new CastOptions(receiverApplicationId);
        }
    }
}
