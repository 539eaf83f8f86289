/*
 * Holds one reported event: all seven fields are set once in the constructor and afterwards only
 * read through getters, since there are no setters. ReportEventBuilder is the usual way to create
 * one, filling defaults for any field left unset.
 */
package app.report.event;

public class ReportEvent {
    private long id;
    private String label;
    private String extra;
    private AdType adType;
    private CellType cellType;
    private ActionType actionType;
    private long time;


    /**
     * Stores the arguments as given, with no null checks; through the builder, text fields are
     * empty strings and enum fields NO_VALUE or CLICK unless a setter was passed null.
     */
    public ReportEvent(long id, String label, String extra, AdType adType, CellType cellType, ActionType actionType, long time) {
        this.id = id;
        this.label = label;
        this.extra = extra;
        this.adType = adType;
        this.cellType = cellType;
        this.actionType = actionType;
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public String getLabel() {
        return label;
    }

    public CellType getCellType() {
        return cellType;
    }

    public AdType getAdType() {
        return adType;
    }

    public long getId() {
        return id;
    }


    public String getExtra() {
        return extra;
    }
}
