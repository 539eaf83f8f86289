package crash.context.reporter;

import android.content.Context;

import app.config.ApmConfig;

/**
 * The crash settings of {@link ApmConfig}.
 */
class CrashConfig {
    private final ApmConfig apmConfig = new ApmConfig();

    CrashConfig(Context context) {
    }

    /**
     * How many lines of a stack a report keeps.
     */
    int getMaxLogSize() {
        return apmConfig.getMaxLogSize();
    }
}
