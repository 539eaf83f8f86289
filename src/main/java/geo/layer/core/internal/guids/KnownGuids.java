/*
 * Fixed table of eleven brace-wrapped GUID strings, with one static test of whether a given string
 * is among them.
 */
package geo.layer.core.internal.guids;

import geo.layer.runtime.core.lang.system.CollectionUtils2;

public final class KnownGuids {
    private static final String[] KNOWN_GUIDS = {"{633C80A4-1843-482B-9EF2-BE2834C5FDD4}", "{D3A1DBE1-8EC4-4C17-9F4C-EA97AD1C343D}", "{537E597D-251E-48DA-9664-29CA496B70F8}", "{DD6A0022-58E4-4A67-9D9B-D48EB881A53D}", "{A7CE72A9-0F7F-40D7-B3CC-D0C02D5C3212}", "{718F2615-7933-40E3-A511-5F68FE14DD74}", "{8B2DD6C3-EB07-4D87-A5F0-7108E26A9C5F}", "{99C354EC-2A31-4F3A-8C34-17A803B33A25}", "{74D29D05-69A4-4266-9549-3CC52836B632}", "{63CBF3EE-C526-402C-8F71-62C540BF5142}", "{1077AF00-2848-4441-9489-44AD4C2D7A2C}"};

    /** Returns whether the given GUID string is one of the known GUIDs. */
    public static boolean isKnownGuid(String guid) {
        // A non-negative index from CollectionUtils2.indexOf means the argument matched one of the
        // entries, so membership depends on the exact text passed in.
        return CollectionUtils2.indexOf(KNOWN_GUIDS, guid) >= 0;
    }
}
