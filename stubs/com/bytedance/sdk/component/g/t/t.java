// Stand-in for the ad SDK's obfuscated thread pool com.bytedance.sdk.component.g.t.t, which no registry serves.
package com.bytedance.sdk.component.g.t;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The pool type of the SDK executors.
 */
public class t extends ThreadPoolExecutor {

    public t(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
             BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }
}
