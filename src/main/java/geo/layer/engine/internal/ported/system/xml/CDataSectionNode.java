/*
 * Character node for CDATA sections: it reports node type 4 and the fixed name "#cdata-section",
 * and visitors receive its content through cdata.
 */
package geo.layer.engine.internal.ported.system.xml;

public class CDataSectionNode extends CharacterNode {

   protected CDataSectionNode(String data, StreamDocument ownerDocument) {
      super(data, ownerDocument);
   }

   @Override
   public String getNodeName() {
      return "#cdata-section";
   }

   @Override
   public String getName() {
      return "#cdata-section";
   }

   @Override
   public AbstractNode getParentNode() {
      return super.getParentNode();
   }

    @Override
    public int getNodeType() {
        return 4;
    }

    @Override
    public AbstractNode cloneNode(boolean deep) {
      return new CDataSectionNode(this.getContent(), this.getOwnerDocument());
   }

   @Override
   public void accept(NodeVisitor visitor) {
      visitor.cdata(this.getContent());
   }
}
