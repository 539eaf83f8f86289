/*
 * Gives access to the ResourceRegistry that an image holds as its page dictionary.
 */
package geo.layer.imaging.core.document;

import geo.layer.core.engine.model.ResourceRegistry;

public interface PageDictionaryHolder {

    ResourceRegistry getPageDictionary();
}
