/*
 * Supplies report parameters taken from the host. getParams starts from the host's base parameters
 * and, when a version field is absent, fills the version fields from the package manager, or from
 * ProcessNameResolver if that lookup throws. Custom parameters are read lazily and kept, and the
 * app key and channel are passed straight through.
 */
package app.config;

import apm.sdk.internal.runtime.HostInfo;
import apm.sdk.internal.runtime.util.ProcessNameResolver;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ParamsProvider {

	private Context context;
	private HostInfo hostInfo;
	private Map<String, Object> cachedParams;

	public ParamsProvider(@NonNull Context context, @NonNull HostInfo hostInfo) {
		this.context = context;
		this.hostInfo = hostInfo;
	}

	/**
	 * Returns true for a null or empty map. Otherwise it returns true unless update_version_code,
	 * version_code and one of app_version or version_name are all present; for example, a map with
	 * only version_name and version_code counts as missing.
	 */
	public static boolean isVersionMissing(Map<String, Object> baseParams) {
		if (baseParams == null || baseParams.isEmpty()) {
			return true;
		}
		if (baseParams.containsKey("app_version") || baseParams.containsKey("version_name")) {
			if (baseParams.containsKey("version_code")) {
				if (baseParams.containsKey("update_version_code")) {
					return false;
				}
			}
		}
		return true;
	}

	@Nullable
	public Map<String, Object> getCachedParams() {
		// A null result from the host is not kept, so the host is asked again on the next call.
		if(this.cachedParams == null){
			this.cachedParams = hostInfo.getCustomParams();
		}
		return this.cachedParams;
	}

	@Nullable
	public Map<String, Object> getParams() {
		Map<String, Object> params = hostInfo.getBaseParams();
		if (params == null) {
			params = new HashMap<>(4);
		}
		if (isVersionMissing(params)) {
			try {
				// version_name and version_code are overwritten even when the host supplied them,
				// while an existing update_version_code is kept.
				PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				params.put("version_name", pi.versionName);
				params.put("version_code", pi.versionCode);
				if(null==params.get("update_version_code")) {
					Object updateVerCode = null;
					Bundle metaData = pi.applicationInfo.metaData;
					if (metaData != null) {
						updateVerCode = metaData.get("UPDATE_VERSION_CODE");
					}
					// When the manifest meta-data has no UPDATE_VERSION_CODE entry, version_code
					// is used instead.
					params.put("update_version_code", updateVerCode == null ? params.get("version_code") : updateVerCode);
				}
			}catch (Throwable e){
				params.put("version_name",ProcessNameResolver.getVersionName(context));
				params.put("version_code",ProcessNameResolver.getVersionCode(context));
				if(null==params.get("update_version_code")) {
					params.put("update_version_code", params.get("version_code"));
				}
			}
		}
		return params;
	}

	@NonNull
	public HostInfo getHostInfo() {
		return hostInfo;
	}

	public String getAppKey() {
		return hostInfo.getAppKey();
	}

	public String getChannel() {
		return ProcessNameResolver.getChannel(context);
	}

}
