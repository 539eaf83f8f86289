/*
 * Flattens a name tree into one dictionary by walking it depth first, filling and returning the
 * same dictionary the caller passed in. A node with kids is only recursed into, and a node without
 * kids adds its name entries, keyed by each entry's string key. Entries whose key is not a string
 * are skipped, and a key already present gets a colon and an encoded counter appended, so earlier
 * entries are never overwritten.
 */
package pdf.document;

import pdf.engine.core.common.generic.Dictionary;
import geo.layer.core.port.net.system.Base64Encoder;
import geo.layer.core.port.net.system.MessageCatalog;
import pdf.engine.core.document.structure.NameTreeEntry;
import pdf.engine.core.document.structure.NameTreeNode;

public class NamedDestinationCollector {
    public static <TObject> Dictionary<String, TObject> collectDestinations(NameTreeNode node, Dictionary<String, TObject> destinations) {
        NameTreeNode[] kids = node.getKids();
        int i = 0;
        // A node is treated as a leaf only when its kids array is null, so a node holding both
        // kids and names has only its kids visited.
        if (kids == null) {
            if (node.getNames() != null) {
                for (NameTreeEntry entry : node.getNames()) {
                    if (entry.getKey().asString() != null) {
                        String name = entry.getKey().asString().getString();
                        if (destinations.containsKey(name)) {
                            // Appends a numeric suffix until the key is unique.
                            int suffix = 1;
                            // The counter starts at 1 and rises until a free key is found; for
                            // example, if "intro" and its suffix-1 form are both taken, the loop
                            // settles on suffix 2.
                            while (destinations.containsKey(MessageCatalog.concat(name, ":", Base64Encoder.encode(suffix)))) {
                                suffix++;
                            }
                            name = MessageCatalog.concat(name, ":", Base64Encoder.encode(suffix));
                        }
                        destinations.addItem(name, entry.getValue());
                    }
                }
            }
        } else {
            NameTreeNode[] children = node.getKids();
            int length = children.length;
            while (i < length) {
                collectDestinations(children[i], destinations);
                i++;
            }
        }
        return destinations;
    }
}
