package apm.sdk.internal.runtime.util;

/**
 * The APM side of the SDK reads process and package facts through the crash side's resolver.
 */
public class ProcessNameResolver extends com.crash.sdk.core.util.ProcessNameResolver {
}
