/*
 * Holds monitoring settings with fixed defaults: crash collection on, crash and session upload
 * endpoints, a maximum log size of 512, log level 1, and verbose and debug off. The class has
 * getters and no setters, so these values never change.
 */
package app.config;

public class ApmConfig {
  private boolean crashEnabled = true;

  private String crashUrl = "https://apmplus.volces.com/apm/collect/crash";

  private String sessionUrl = "https://apmplus.volces.com/monitor/collect/c/session";

  private int maxLogSize = 512;

  private int logLevel = 1;

  private boolean verbose = false;

  private boolean debug = false;

  public boolean getDebug() {
    return debug;
  }

  public boolean getCrashEnabled() {
    return crashEnabled;
  }

  public String getCrashUrl() {
    return crashUrl;
  }

  public String getSessionUrl() {
    return sessionUrl;
  }

  public int getLogLevel() {
    return logLevel;
  }

  public int getMaxLogSize() {
    return maxLogSize;
  }
}
