package pdf.catalog;

/**
 * The methods of this interface allow manipulation of a single PDF document page.
 */
public interface ContentPage extends pdf.objects.PdfStringContext {
  /**
   * Adds a resources dictionary to this page.
   * 
   * @param resources The PdfValue added.
   */
   void addResource(final pdf.objects.PdfValue resources);

  /**
   * Writes the given stream to this page.
   * 
   * @param contents The stream object.
   * @param flush The flush flag.
   */
   void writeStream(final app.pdf.objects.XmpMetadata contents, final boolean flush);

  /**
   * Gets the dictionary of this page.
   */
   pdf.objects.PdfDictionary getPageNode();

  /**
   * Gets the associated context for this content page.
   */
   @Override
   pdf.engine.core.document.objects.PdfDocument getContext();

  /**
   * Returns a metadata object for this page.
   *
   * @return The metadata stream of this page.
   */
   pdf.objects.PdfStream getMetadata();

  /**
   * Gets the page contents.
   */
   pdf.objects.PdfStringContext getContents();

  /*
    Get the content stream
   */
   app.pdf.objects.XmpMetadata getContentStream();

   /*
     Return the resources of the Page
   */
   PdfEncryptable getResources();

  /**
   * Gets the page contents factory.
   * 
   * @return The page contents factory object.
   */
   pdf.engine.core.runtime.content.ContentFactory getFactory();

  /*
     Compresses the content stream associated with this page.
   */
   void compress();

  /*
    Sets the content of this page.
  */
   void setContents(byte[] buffer, boolean compress);

  /*
    Get a stream object associated with this page
   */
   PdfEncryptable getStream(boolean compress);

  /**
   * Gets the object this page refers to.
   */
   default pdf.objects.PdfObject getBaseObject() {
     return getObject();
   }
}
