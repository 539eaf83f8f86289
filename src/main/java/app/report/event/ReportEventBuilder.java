/*
 * Fluent builder for ReportEvent: each setter stores one field and returns this so calls chain,
 * and build copies the current values into a new event. Fields never set fall back to 0, empty
 * strings, NO_VALUE and CLICK.
 */
package app.report.event;

public class ReportEventBuilder {
    private long id = 0;
    private String label = "";
    private String extra = "";
    private AdType adType = AdType.NO_VALUE;
    private CellType cellType = CellType.NO_VALUE;
    /**
     * CLICK is the default, so an event built without setActionType records a click action.
     */
    private ActionType actionType = ActionType.CLICK;
    private long time = 0;

    /**
     * Can be called repeatedly; each call makes a separate event from the values set so far, so
     * one builder can produce several events that differ in one field.
     */
    public ReportEvent build() {
        return new ReportEvent(id, label, extra, adType, cellType, actionType, time);
    }

    public ReportEventBuilder setActionType(ActionType actionType) {
        this.actionType = actionType;
        return this;
    }

    public ReportEventBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public ReportEventBuilder setAdType(AdType adType) {
        this.adType = adType;
        return this;
    }

    public ReportEventBuilder setTime(long time) {
        this.time = time;
        return this;
    }

    public ReportEventBuilder setId(long id) {
        this.id = id;
        return this;
    }

    public ReportEventBuilder setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public ReportEventBuilder setCellType(CellType cellType) {
        this.cellType = cellType;
        return this;
    }
}
