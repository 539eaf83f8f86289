package pdf.catalog;

/**
 * Represents a PdfPage object on the Page tree.
 * 
 */
public interface PageLeaf extends pdf.engine.core.document.objects.PdfContext {
  /**
   * Gets the attributes which pertain to this page.
   * 
   * @return The page attributes.
   */
   PageAttributes getAttributes();
  /**
   * Gets the associated context for the page object.
   */
   @Override
   pdf.engine.core.document.objects.PdfDocument getContext();
  /**
   * Returns a collection of annotations associated with this page.
   * 
   * @return AnnotationList An annotations list object.
   */
   pdf.engine.core.document.pages.annotations.AnnotationList getAnnotations();
}
