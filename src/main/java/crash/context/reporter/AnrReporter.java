/*
 * Fills an ANR report: after the base class fields, it attaches a ReportBuilder carrying device
 * info, app id and pid, adds the process name as an extra, and uploads the report with the
 * environment info before returning it.
 */
package crash.context.reporter;

import android.content.Context;

import com.crash.sdk.core.AppInfo;
import com.crash.sdk.core.CrashType;
import com.crash.sdk.core.model.CrashReport;
import com.crash.sdk.core.model.ReportBuilder;
import com.crash.sdk.core.util.ProcessNameResolver;
import com.crash.sdk.core.util.ReportUploader;

class AnrReporter extends BaseReporter {

    AnrReporter(Context context, CrashConfig config, EnvironmentInfo environmentInfo) {
        super(CrashType.ANR, context, config, environmentInfo);
    }

    @Override
    public CrashReport fillReport(CrashReport report) {
        report = super.fillReport(report);

        ReportBuilder builder = ReportBuilder.create(context);
        builder.setDeviceId(AppInfo.getInstance().getDeviceInfo());
        builder.setAppId(AppInfo.getSdkInfo().getAppId());
        builder.setPid(ProcessUtils.getPid());
        report.setBuilder(builder);
        report.putExtra("process_name", ProcessNameResolver.getProcessName(context));

        // The upload happens inside fillReport, so every fill of an ANR report also sends it.
        ReportUploader.upload(report, builder, environmentInfo);
        return report;
    }
}
