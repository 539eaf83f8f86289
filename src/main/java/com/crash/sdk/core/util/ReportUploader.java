/*
 * Sends one crash report as a JSON POST. The body is {"header": …, "data": …}. The header is the
 * ReportBuilder fields merged with the EnvironmentInfo fields, and the data is CrashReport.toJson.
 * The call returns true only for a 2xx answer. Any exception is logged and turned into false, and
 * the connection is always disconnected at the end.
 */
package com.crash.sdk.core.util;

import com.crash.sdk.core.model.CrashReport;
import com.crash.sdk.core.model.ReportBuilder;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import app.config.ApmConfig;
import crash.context.reporter.EnvironmentInfo;

/**
 * Posts a report as JSON to the crash URL of {@link ApmConfig}. The system property
 * "apm.crash.url" points it elsewhere, such as a server on this machine.
 */
public class ReportUploader {

    public static boolean upload(CrashReport report, ReportBuilder builder, EnvironmentInfo environmentInfo) {
        HttpURLConnection connection = null;
        try {
            // The header starts from the builder's fields.
            JSONObject header = builder.toJson();
            JSONObject environment = environmentInfo.toJson();
            // Environment keys are copied over the header, so a key present in both ends up with
            // the environment's value.
            for (Iterator<String> keys = environment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                header.put(key, environment.get(key));
            }
            byte[] body = new JSONObject().put("header", header).put("data", report.toJson())
                    .toString().getBytes(StandardCharsets.UTF_8);

            // The system property wins when it is set. The ApmConfig default is still constructed
            // on every call because the argument is evaluated first.
            String url = System.getProperty("apm.crash.url", new ApmConfig().getCrashUrl());
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connecting and reading each give up after 10 seconds, and the resulting exception
            // yields false.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The output stream is closed before the response code is read, which completes the
            // request body.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            ExceptionLogger.log("[ReportUploader] " + url + " answered " + code);
            // For example, 204 gives true, while 301 and 500 give false.
            return code >= 200 && code < 300;
        } catch (Exception e) {
            ExceptionLogger.logWarning(e);
            return false;
        } finally {
            // The connection is null only if the failure came before openConnection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
