/*
 * Tests DosEpsImage built in memory. A WMF preview read from a sample file gives the image its
 * size and its preview list, and initialising with new sections disposes of that preview. Also
 * checks the PostScript header written for a titled image, and that an image with no preview
 * refuses to report its width.
 */
package app.media.core.graphics.eps;

import app.media.core.graphics.internal.common.exceptions.UnsupportedRemoveException;
import app.media.core.graphics.internal.common.loading.PdfReaderContext;
import geo.layer.core.script.ScriptLayer;
import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.*;

public class DosEpsImageTest
{
	@Test
	public void buildsWithWmfPreview() throws Exception
	{
		byte[] wmf = Files.readAllBytes(Paths.get("src/test/resources/library/sample.wmf"));
		DosEpsImage eps = DosEpsImage.create(true);
		eps.initialize("%!PS-Adobe-3.0 EPSF-3.0\n", wmf, null);
		ScriptLayer preview = eps.getWmfPreview();
		// The sample WMF decodes into a layer with three listeners, and the image reports its 200
		// by 100 size as its own.
		assertEquals(3, preview.getListener().size());
		assertEquals(200, eps.getWidth());
		assertEquals(100, eps.getHeight());
		assertSame(preview, eps.collectPreviews().get(0));
		// new sections drop the decoded preview
		eps.initialize("", null, null);
		assertTrue(preview.isDisposed());
		assertNull(eps.getWmfPreview());
	}

	@Test
	public void postScriptHeaderAndMissingPreview()
	{
		DosEpsImage eps = DosEpsImage.create(true);
		eps.setTitle("t");
		String ps = new PdfReaderContext().getPostScript(eps);
		// The header starts with the EPSF line, then the Title and Creator comments, and closes
		// the comment block at the end.
		assertTrue(ps.startsWith("%!PS-Adobe-3.0 EPSF-3.0\n%%Title: t\n%%Creator: "));
		assertTrue(ps.endsWith("%%EndComments\n"));
		// An image made with create(false) writes no PostScript at all.
		assertEquals("", new PdfReaderContext().getPostScript(DosEpsImage.create(false)));
		// an empty WMF section counts as preview data but decodes to nothing
		eps.initialize(ps, new byte[0], null);
		assertTrue(eps.hasPreviewData());
		assertNull(eps.getWmfPreview());
		try
		{
			DosEpsImage.create(false).getWidth();
			fail();
		}
		catch (UnsupportedRemoveException e)
		{
			// no preview at all
		}
	}
}
