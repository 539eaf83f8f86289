/*
 * Declares the two write modes, full rewrite and incremental update, plus disposal.
 */
package pdf.document2;

import platform.lang.system.Disposable;

public interface PdfWriteStrategy extends Disposable {
	void writeFull();
	void update();
}
