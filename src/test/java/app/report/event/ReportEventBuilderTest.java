/*
 * Checks that the event builder copies the fields set on it into each built event, fills the unset
 * fields with defaults, and leaves an already built event unchanged when the same builder is
 * changed and built again.
 */
package app.report.event;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReportEventBuilderTest {

    @Test
    public void buildsEventFromSetFieldsAndDefaults() {
        // The setters chain by returning the builder, so this same instance is reused below to
        // build a second event.
        ReportEventBuilder builder = new ReportEventBuilder().setId(7).setLabel("banner")
                .setAdType(AdType.AD_UNION_FEED).setTime(1234L);
        ReportEvent event = builder.build();

        assertEquals(7, event.getId());
        assertEquals("banner", event.getLabel());
        // lowerName gives the constant's name in lower case with its underscores kept:
        // AD_UNION_FEED becomes "ad_union_feed".
        assertEquals("ad_union_feed", event.getAdType().lowerName());
        assertEquals(1234L, event.getTime());
        // fields never set keep the builder's defaults
        assertEquals("", event.getExtra());
        assertEquals(CellType.NO_VALUE, event.getCellType());
        assertEquals(ActionType.CLICK, event.getActionType());

        // one builder makes several events, each from the fields at that moment
        ReportEvent draw = builder.setActionType(ActionType.DRAW).build();
        assertEquals("draw", draw.getActionType().lowerName());
        // The first event still reports CLICK, so build takes the action type at that moment
        // instead of sharing the builder's later state.
        assertEquals(ActionType.CLICK, event.getActionType());
    }
}
