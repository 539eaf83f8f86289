package pdf.engine.core.common.licensing;

/**
 * A licence as the licence source hands it out; that source never has one to give.
 */
public class LicenseInfo
{
}
