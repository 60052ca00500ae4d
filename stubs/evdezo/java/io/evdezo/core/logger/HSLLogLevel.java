// Stand-in for the Evdezo SDK's log levels (SDK not served); called by MainApplication.
package io.evdezo.core.logger;

public enum HSLLogLevel {
    all, mid, debug;

    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
