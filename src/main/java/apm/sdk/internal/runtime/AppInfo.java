package apm.sdk.internal.runtime;

/**
 * The APM side of the SDK shares the crash side's app info.
 */
public class AppInfo extends com.crash.sdk.core.AppInfo {
}
