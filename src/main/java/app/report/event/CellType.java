/*
 * Enumerates cell kinds, with NO_VALUE as the builder's default; lowerName lowercases the
 * constant, so LIVE_CARD gives live_card.
 */
package app.report.event;

public enum CellType {
    NO_VALUE, VIDEO_CELL, VIDEO_HEAD, LIVE_CELL, LIVE_CARD;

    public String lowerName() {
        return name().toLowerCase();
    }
}
