/*
 * Holds the crash type, context, settings and environment that a reporter needs. fillReport stamps
 * a report with the type name and the time, then trims its stack text. Subclasses such as
 * JavaReporter call it first and then add to the report.
 */
package crash.context.reporter;

import android.content.Context;

import com.crash.sdk.core.CrashType;
import com.crash.sdk.core.model.CrashReport;

class BaseReporter {
    private final CrashType type;
    protected final Context context;
    private final CrashConfig config;
    protected final EnvironmentInfo environmentInfo;

    BaseReporter(CrashType type, Context context, CrashConfig config, EnvironmentInfo environmentInfo) {
        this.type = type;
        this.context = context;
        this.config = config;
        this.environmentInfo = environmentInfo;
    }

    /**
     * Marks the report with its type and time, and keeps at most the configured number of stack
     * lines.
     */
    public CrashReport fillReport(CrashReport report) {
        // For example, CrashType.JAVA is stored as "java".
        report.put("crash_type", type.name().toLowerCase());
        report.put("crash_time", System.currentTimeMillis());
        Object stack = report.get("stack");
        if (stack != null) {
            // Trim example: a stack of 120 lines with a limit of 50 keeps the first 50. A stack at
            // or under the limit stays as it was, and a report without "stack" is left alone.
            String[] lines = stack.toString().split("\n");
            if (lines.length > config.getMaxLogSize()) {
                report.put("stack", String.join("\n", java.util.Arrays.copyOf(lines, config.getMaxLogSize())));
            }
        }
        return report;
    }
}
