/*
 * Enumerates ad kinds, with NO_VALUE as the builder's default; lowerName lowercases the constant,
 * so AD_UNION_FEED gives ad_union_feed.
 */
package app.report.event;

public enum AdType {
    NO_VALUE, AD_UNION_EXCITATION, AD_UNION_INSERT, AD_UNION_FEED, AD_UNION_DRAW;

    public String lowerName() {
        return name().toLowerCase();
    }
}
