/*
 * Static holder for one analytics pipeline. init stores the endpoint config and starts an empty
 * pending-event list. getTransformedEvents returns that list, and TaskRunnable re-queues into it
 * when an upload replies with a retryable status code.
 */
package app.analytics;

import com.facebook.internal.a0_2;
import com.facebook.k0_2;
import com.facebook.v_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import logging.LoggerCompanion;
import kotlin.jvm.internal.Intrinsics;

public abstract class EventBatcher {
    public static EndpointConfig config;
    public static List transformedEvents;
    /**
     * Status codes treated as delivered; TaskRunnable leaves the list alone for them.
     */
    public static final HashSet successCodes = helpers.ArrayUtils.toHashSet(new Integer[]{200, 202});
    /**
     * Status codes that put a failed batch back at the head of the pending list.
     */
    public static final HashSet retryCodes = helpers.ArrayUtils.toHashSet(new Integer[]{503, 504, 429});
    /**
     * Re-queues since the last drop; reset to zero when the list is cleared.
     */
    public static int batchCount = 0;

    public static final void init(String identifier, String url, String key) {
        // Only url is null-checked; identifier and key pass unchecked into EndpointConfig.
        Intrinsics.checkNotNullParameter(url, "url");
        LoggerCompanion logger = a0_2.d;
        v_2.h(k0_2.APP_EVENTS);
        config = new EndpointConfig(identifier, url, key);
        transformedEvents = new ArrayList();
    }

    public static List getTransformedEvents() {
        List list = transformedEvents;
        if (list != null) {
            return list;
        }
        // Throws if read before init or setTransformedEvents; the throw null after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("transformedEvents");
        throw null;
    }

    public static void setTransformedEvents(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        transformedEvents = list;
    }
}
