// Stand-in for the ad SDK's obfuscated pool thread com.bytedance.sdk.component.g.t.pl, which no registry serves.
package com.bytedance.sdk.component.g.t;

/**
 * The thread type of the SDK pools.
 */
public class pl extends Thread {

    public pl(ThreadGroup group, Runnable target, String name, long stackSize) {
        super(group, target, name, stackSize);
    }
}
