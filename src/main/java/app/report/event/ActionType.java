/*
 * Enumerates action kinds; lowerName lowercases the constant name, so CLICK gives click.
 */
package app.report.event;

public enum ActionType {
    CLICK, DRAW;


    public String lowerName() {
        return name().toLowerCase();
    }
}
