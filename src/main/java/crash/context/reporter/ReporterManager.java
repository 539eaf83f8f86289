/*
 * Process-wide entry point that sends a crash report to the reporter for its type so the report
 * gets filled. init must run before getInstance, which otherwise throws. The single instance holds
 * the context plus one CrashConfig and one EnvironmentInfo that are shared by every reporter it
 * creates. attachReport returns whatever the reporter's fillReport returns, or the report
 * unchanged when the type is null or no reporter exists for it.
 */
package crash.context.reporter;

import com.crash.sdk.core.CrashType;
import com.crash.sdk.core.model.CrashReport;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ReporterManager {
    /**
     * Cache of reporters filled by getReporter, holding at most one per crash type.
     */
    private Map<CrashType, BaseReporter> reporters = new HashMap<>();
    private CrashConfig crashConfig;
    private Context context;
    private EnvironmentInfo environmentInfo;

    @SuppressLint("StaticFieldLeak")
    private static volatile ReporterManager instance;

    public static ReporterManager getInstance() {
        if (instance == null) {
            // Calling this before init fails at once instead of returning null.
            throw new IllegalArgumentException("CrashContextAssembly not init");
        }
        return instance;
    }

    public static void init(Context context) {
        // Only the first init creates the instance; later calls with another context are ignored.
        if (instance == null) {
            instance = new ReporterManager(context);
        }
    }

    private ReporterManager(@NonNull Context context) {
        this.context = context;
        crashConfig = new CrashConfig(this.context);
        environmentInfo = new EnvironmentInfo(this.context);
    }

    public CrashReport attachReport(CrashType type, CrashReport report) {
        if (type == null) {
            return report;
        }

        BaseReporter reporter = getReporter(type);
        if (reporter != null) {
            return reporter.fillReport(report);
        }

        return report;
    }

    // Reporters are created lazily and cached per crash type.
    @Nullable
    private BaseReporter getReporter(CrashType type) {
        BaseReporter reporter = reporters.get(type);
        if (reporter != null) {
            return reporter;
        }

        // Any type other than JAVA, CUSTOM_JAVA or ANR leaves reporter null. Nothing is cached for
        // it, and attachReport passes the report through unchanged.
        switch (type) {
            case JAVA:
                reporter = new JavaReporter(context, crashConfig, environmentInfo);
                break;
            case CUSTOM_JAVA:
                reporter = new CustomJavaReporter(context, crashConfig, environmentInfo);
                break;
            case ANR:
                reporter = new AnrReporter(context, crashConfig, environmentInfo);
                break;
        }
        if (reporter != null) {
            reporters.put(type, reporter);
        }

        return reporter;
    }
}
