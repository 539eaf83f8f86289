/*
 * Character node for comments: getNodeType and typeCode both give 8, the name is fixed as
 * "#comment", and visitors receive the content through comment.
 */
package geo.layer.engine.internal.ported.system.xml;

public class CommentNode extends CharacterNode {

   protected CommentNode(String data, StreamDocument ownerDocument) {
      super(data, ownerDocument);
   }

   @Override
   public String getNodeName() {
      return "#comment";
   }

   @Override
   public String getName() {
      return "#comment";
   }

    @Override
    public int getNodeType() {
        return 8;
    }

   @Override
   public AbstractNode cloneNode(boolean deep) {
      return new CommentNode(this.getNodeValue(), this.getOwnerDocument());
   }

   @Override
   final int typeCode() {
      return 8;
   }

   @Override
   public void accept(NodeVisitor visitor) {
      visitor.comment(this.getContent());
   }
}
