package apm.sdk.internal.runtime;

import java.util.Map;

/**
 * What the host app hands the SDK: its app key and the parameters sent with each request.
 */
public interface HostInfo {

    Map<String, Object> getBaseParams();

    Map<String, Object> getCustomParams();

    String getAppKey();
}
