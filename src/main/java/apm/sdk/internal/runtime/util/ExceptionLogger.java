package apm.sdk.internal.runtime.util;

/**
 * The APM side of the SDK logs through the crash side's logger.
 */
public class ExceptionLogger extends com.crash.sdk.core.util.ExceptionLogger {
}
