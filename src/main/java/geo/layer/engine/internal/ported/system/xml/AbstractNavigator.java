/*
 * Base for navigators over a node stream: subclasses supply positioning, naming and state queries.
 * Index moves, subtree skipping, qualified names, XML serialization and disposal are built here
 * only from those abstract calls.
 */
package geo.layer.engine.internal.ported.system.xml;

import geo.layer.engine.internal.ported.system.ArgumentOutOfRangeException;
import geo.layer.core.port.net.system.MessageCatalog;
import geo.layer.engine.internal.ported.system.Navigator;
import geo.layer.engine.internal.ported.system.text.TextWriter;

public abstract class AbstractNavigator implements Navigator {

   private SymbolCache cache;
   private NavigatorState state;

   protected AbstractNavigator() {}

   public abstract int nodeKind();

   public abstract boolean isNamespaceMatch(String name, String namespace);

   public abstract boolean isEmptyElement();

   public abstract String lookupNamespaceUri(String prefix, String baseUri);

   public abstract boolean skipAttributes();

   public abstract int getAttributeCount();

   public abstract void moveToParent();

   public boolean hasItems() {
      return this.getCount() > 0;
   }

   public abstract void close();

   public boolean hasNamespaceDecls() {
      return false;
   }

   public abstract boolean moveNextSibling();

   /**
    * Restarts at the first item and calls moveNext index times, so cost grows with index: index 3
    * is moveToFirst followed by three moveNext calls. An index at or past getCount() throws before
    * anything moves, while a negative index is not checked and leaves the navigator on the first
    * item.
    */
   public void moveToIndex(int index) {
      if(index >= this.getCount()) {
         throw new ArgumentOutOfRangeException();
      } else {
         this.moveToFirst();

         for(int i = 0; i < index; ++i) {
            this.moveNext();
         }

      }
   }

   public abstract boolean moveToNextAttribute();

   public String toXmlString() {
      // Output is produced only in ready state 1 and not on kind 15. Kinds 1 and 2 are written by
      // NodeSerializer into a TextWriter. Other kinds are skipped past, and MessageCatalog.EMPTY
      // is returned, as it is in any other state.
      if(this.getReadyState() == 1 && this.nodeKind() != 15) {
         int type = this.nodeKind();
         if(type == 1 || type == 2) {
            TextWriter writer = new TextWriter();
            (new NodeSerializer(writer)).write(this, false);
            return writer.toString();
         }

         this.skip();
      }

      return MessageCatalog.EMPTY;
   }

   public abstract int getCount();

   public abstract String lookupNamespace(String prefix);

   public NameScope getNameScope() {
      return null;
   }

   @Override
   public void dispose() {
      // close() is skipped when getReadyState() already reports 4.
      if(this.getReadyState() != 4) {
         this.close();
      }
   }

   public abstract boolean isValid();

   public abstract boolean matchesLocalName(String name);

   public abstract EvalContext getContext();

   public abstract boolean moveToFirst();

   public abstract String getNamespace();

   public abstract String getAttributeValue(String name);

   public void skip() {
      if(this.getReadyState() != 1) {
         return;
      }

      this.skipAttributes();
      // Kinds other than 1, and empty elements, need only one sibling move after their attributes
      // are skipped.
      if(this.nodeKind() != 1 || this.isEmptyElement()) {
         this.moveNextSibling();
         return;
      }

      // The starting value of getAttributeCount() is kept, and the loop continues while later
      // values exceed it. It stops on the first sibling whose value is at or below it, or when
      // moveNextSibling fails: starting at 2, values 3 and 4 continue and a return to 2 stops on
      // the third step.
      int eventCount = this.getAttributeCount();

      while(this.moveNextSibling()) {
         if(eventCount >= this.getAttributeCount()) {
            break;
         }
      }

      // If the loop stopped on a kind-15 node, one more sibling move passes it.
      if(this.nodeKind() == 15) {
         this.moveNextSibling();
      }

   }

   public abstract boolean moveNext();

   public abstract String getValue();

   public NavigatorState getState() {
      return this.state;
   }

   public String getQualifiedName() {
      // The prefix and ":" are joined in front of the local name only for a non-empty prefix;
      // otherwise the local name is returned alone.
      return this.getPrefix().length() > 0?MessageCatalog.join(this.getPrefix(), ":", this.getLocalName()):this.getLocalName();
   }

   public String namespaceOf(String prefix) {
      return this.lookupNamespace(prefix);
   }

   public abstract String getLocalName();

   public boolean isDefault() {
      return false;
   }

   final SymbolCache getCache() {
      return this.cache;
   }

   public String getNamespaceUri(String prefix, String baseUri) {
      return this.lookupNamespaceUri(prefix, baseUri);
   }

   public abstract String getPrefix();

   public abstract String getBaseUri();

   public abstract int getReadyState();
}
