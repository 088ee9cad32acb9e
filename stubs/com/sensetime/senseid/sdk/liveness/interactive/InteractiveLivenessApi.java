// Stand-in for the SenseTime SenseID interactive liveness SDK (not served): detection settings,
// held as given. There is no liveness engine here.
package com.sensetime.senseid.sdk.liveness.interactive;

public final class InteractiveLivenessApi {
    private static boolean browOcclusion;
    private static long detectTimeout;

    private InteractiveLivenessApi() {
    }

    public static void setBrowOcclusion(boolean browOcclusion) {
        InteractiveLivenessApi.browOcclusion = browOcclusion;
    }

    public static void setDetectTimeout(long timeout) {
        detectTimeout = timeout;
    }
}
