package geo.layer.core.render.drawing.imaging.metafile;

import geo.layer.core.internal.graphics.common.drawing.FloatPoint;

/**
 * Turns WMF records into window settings and points on the context's device. Parameters are
 * stored last to first, so y comes before x.
 */
public class RecordRenderer
{
	void render(PlaybackContext ctx, int function, MetafileTypeReader params)
	{
		switch (function)
		{
			case 0x020B: // META_SETWINDOWORG
			case 0x020C: // META_SETWINDOWEXT
			{
				short y = params.readShort();
				short x = params.readShort();
				if (function == 0x020B)
					ctx.setWindowOrg(x, y);
				else
					ctx.setWindowExt(x, y);
				break;
			}
			case 0x0213: // META_LINETO
			case 0x0214: // META_MOVETO
			{
				short y = params.readShort();
				ctx.getDevice().drawPoints(ctx, new FloatPoint[] { new FloatPoint(params.readShort(), y) });
				break;
			}
			case 0x0324: // META_POLYGON
			case 0x0325: // META_POLYLINE
				ctx.getDevice().drawPoints(ctx, params.readShortPointArray(params.readShort()));
				break;
			case 0x041B: // META_RECTANGLE: bottom, right, top, left
			{
				short bottom = params.readShort();
				short right = params.readShort();
				short top = params.readShort();
				short left = params.readShort();
				ctx.getDevice().drawPoints(ctx, new FloatPoint[] { new FloatPoint(left, top), new FloatPoint(right, bottom) });
				break;
			}
			default:
				// records that draw no points leave the extent as it is
				break;
		}
	}
}
