/*
 * The four crash kinds, declared as JAVA, CUSTOM_JAVA, ANR and NATIVE.
 */
package com.crash.sdk.core;

public enum CrashType {
    JAVA, CUSTOM_JAVA, ANR, NATIVE
}
