// Stand-in for the ad SDK's obfuscated scheduled-executor factory com.bytedance.sdk.component.g.pl_2, which no registry serves.
package com.bytedance.sdk.component.g;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public class pl_2 {

    /**
     * A single-thread scheduled executor whose thread comes from the given factory.
     */
    public static ScheduledExecutorService pl(ThreadFactory factory) {
        return Executors.newSingleThreadScheduledExecutor(factory);
    }
}
