package app.pdf.objects;

import geo.layer.engine.internal.ported.system.xml.StreamDocument;

/**
 * The document whose nodes property lists are written with; XmlDocument is the same document
 * with its factories.
 */
public class XmlObject extends StreamDocument
{
}
