/*
 * Fills a CUSTOM_JAVA report with the base class fields plus a ReportBuilder carrying device info,
 * app id and pid. It adds no process name and does not upload.
 */
package crash.context.reporter;

import android.content.Context;

import com.crash.sdk.core.AppInfo;
import com.crash.sdk.core.CrashType;
import com.crash.sdk.core.model.CrashReport;
import com.crash.sdk.core.model.ReportBuilder;

@Deprecated
class CustomJavaReporter extends BaseReporter {

    CustomJavaReporter(Context context, CrashConfig config, EnvironmentInfo environmentInfo) {
        super(CrashType.CUSTOM_JAVA, context, config, environmentInfo);
    }

    @Override
    public CrashReport fillReport(CrashReport report) {
        // The builder is set on the report returned by the base class, which may not be the
        // argument object.
        report = super.fillReport(report);

        ReportBuilder builder = ReportBuilder.create(context);
        builder.setDeviceId(AppInfo.getInstance().getDeviceInfo());
        builder.setAppId(AppInfo.getSdkInfo().getAppId());
        builder.setPid(ProcessUtils.getPid());
        report.setBuilder(builder);

        return report;
    }
}
