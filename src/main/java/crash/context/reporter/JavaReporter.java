/*
 * Reporter for CrashType.JAVA. After BaseReporter's stamping, it attaches a ReportBuilder carrying
 * the device id, app id and pid, then hands the report, builder and environment to ReportUploader.
 */
package crash.context.reporter;

import android.content.Context;

import com.crash.sdk.core.AppInfo;
import com.crash.sdk.core.CrashType;
import com.crash.sdk.core.model.CrashReport;
import com.crash.sdk.core.model.ReportBuilder;
import com.crash.sdk.core.util.ReportUploader;

class JavaReporter extends BaseReporter {

    JavaReporter(Context context, CrashConfig config, EnvironmentInfo environmentInfo) {
        super(CrashType.JAVA, context, config, environmentInfo);
    }

    /**
     * A Java crash ends the process, so its report is uploaded at once.
     */
    @Override
    public CrashReport fillReport(CrashReport report) {
        // The base step runs first so the type, time and trimmed stack are in place before the
        // upload.
        report = super.fillReport(report);

        ReportBuilder builder = ReportBuilder.create(context);
        builder.setDeviceId(AppInfo.getInstance().getDeviceInfo());
        builder.setAppId(AppInfo.getSdkInfo().getAppId());
        builder.setPid(ProcessUtils.getPid());
        report.setBuilder(builder);

        // The upload happens inside fillReport, so calling it twice on a report uploads twice.
        ReportUploader.upload(report, builder, environmentInfo);
        return report;
    }
}
