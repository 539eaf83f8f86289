/*
 * Keeps a PDF page tree: each node is a dictionary that is either an intermediate node (Type
 * Pages, with Kids and Count) or a leaf page (Type Page, with Parent). Page lookups walk Kids from
 * the node they are called on, adding each subtree's Count to a running total until the wanted
 * 1-based page falls inside a subtree, then descending into it. Inserting or removing a leaf edits
 * the parent's Kids array and then moves Count by one on that node and on every ancestor reached
 * through Parent. The Kids list, kid array, parent, leaf/node kind and dictionary are cached per
 * instance, so edits must also reset or patch these caches.
 */
package pdf.catalog;

import pdf.engine.core.runtime.base.ops.ByteOps;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.core.port.net.system.MissingEntryException;
import geo.layer.core.port.net.system.PageTreeException;
import geo.layer.port.runtime.system.collections.IList;
import pdf.engine.core.runtime.base.lang.collections.PdfList;
import pdf.engine.core.runtime.factory.PdfFactory;
import pdf.objects.PdfArray;
import pdf.engine.core.document.objects.PdfContext;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfDictionaryBase;
import pdf.objects.PdfNumber;
import pdf.engine.core.document.objects.PdfObject;
import pdf.objects.PdfStringContext;
import pdf.engine.core.document.pages.annotations.AnnotationList;

/**
 * The PdfPages object represents the PDF document page tree node and, its
 * Kids array is lazily initialized.
 * 
 */
public final class PageTreeNode extends PdfDictionaryBase implements PdfTreeNode {
  /**
   * Cached wrapper list built from the Kids array on the first getLimits call; it is kept in step
   * with Kids by insertPage and removePage.
   */
  private IList kids = null;
  private PdfTreeNode[] kidNodeArray = null;
  /**
   * Cached kind: 0 means not yet computed, 1 means leaf page, 2 means intermediate node.
   */
  private int pageKind = 0;
  private AnnotationList annotations;
  private PdfTreeNode parentNode;
  private PageAttributes attributes;
  private PdfDictionary dictionary;

  // lazy initialization in getDictionary()
  public PageTreeNode(final PdfStringContext ctx) {
    super(ctx, ctx.getRef(), ctx.getIndex());
  }

  /**
   * Creates a new root Page Node.
   * 
   * @param doc The associated context object.
   */
  public PageTreeNode(final PdfContext doc) {
    // Root node: it gets a new object reference, an empty Kids array and Count 0.
    super(doc, doc.getObjectStore().newRef(), 0);
    PdfDictionary rt = PdfFactory.newDictionary(this);
    rt.put("Type", PdfFactory.newName("Pages"));
    rt.put("Kids", PdfFactory.newKids(doc));
    rt.put("Count", PdfFactory.newNumber(0));
    setValue(rt);
  }

  /**
   * Leaf page under the given parent; it has no Kids or Count, so isLeaf reports true.
   */
  public PageTreeNode(final PdfTreeNode parent) {
    super(parent, parent.getObjectStore().newRef(), 0);
    PdfDictionary dct = PdfFactory.newDictionary(this);
    dct.put("Type", PdfFactory.newName("Page"));
    dct.put("Parent", parent);
    setValue(dct);
  }

  /**
   * Returns the intermediate node that should hold the given page and leaves the slot index in
   * startAt[0]. Example: root Kids [leaf A, node N with leaves B, C]; for page 3, A moves the
   * total to 1, N qualifies because 2 + 1 >= 3, B moves the total to 2, and C matches, so it
   * returns N with slot 1.
   */
  private PdfTreeNode locatePageNode(final int page, final int[] startAt) {
    PageTreeNode pageTree = this;
    search:
    for (;;) {
      for (int idx = 0; idx < pageTree.getLimits().size(); idx++) {
        if (ByteOps.cast(pageTree.getLimits().get(idx), PdfTreeNode.class).isLeaf() && ((startAt[0] + 1) == page)) {
          startAt[0] = idx;
          return pageTree;
        }
        if (ByteOps.cast(pageTree.getLimits().get(idx), PdfTreeNode.class).isLeaf()) {
          startAt[0]++;
        } else if (startAt[0] > page) {
          startAt[0] = idx;
          return pageTree;
        } else {
          if ((ByteOps.cast(pageTree.getLimits().get(idx), PdfTreeNode.class).getCount().intValue() + startAt[0]) >= page) {
            pageTree = (PageTreeNode) ByteOps.cast(pageTree.getLimits().get(idx), PdfTreeNode.class);
            continue search;
          } else {
            startAt[0] += ByteOps.cast(pageTree.getLimits().get(idx), PdfTreeNode.class).getCount().intValue();
          }
        }
      }
      // No slot matched, so the position is the end of this node, given by its Count.
      startAt[0] = pageTree.getCount().intValue();
      return pageTree;
    }
  }

  /**
   * Same walk as locatePageNode, but returns the leaf itself, or null when the page lies beyond
   * the counted pages.
   */
  private PdfTreeNode findPage(final int page, final int[] startAt) {
    PageTreeNode pageTree = this;
    search:
    while ((startAt[0] + pageTree.getCount().intValue()) >= page) {
      for (int idx = 0; idx < pageTree.getLimits().size(); idx++) {
        if (ByteOps.cast(pageTree.getLimits().get(idx), PdfTreeNode.class).isLeaf() && ((startAt[0] + 1) == page)) {
          return ByteOps.cast(pageTree.getLimits().get(idx), PdfTreeNode.class);
        }
        if (ByteOps.cast(pageTree.getLimits().get(idx), PdfTreeNode.class).isLeaf()) {
          startAt[0]++;
        } else if (startAt[0] > page) {
          return null;
        } else {
          if ((ByteOps.cast(pageTree.getLimits().get(idx), PdfTreeNode.class).getCount().intValue() + startAt[0]) >= page) {
            pageTree = (PageTreeNode) ByteOps.cast(pageTree.getLimits().get(idx), PdfTreeNode.class);
            // Restarts the while loop on the child, so the scan resumes at its first kid with the
            // running total unchanged.
            continue search;
          } else {
            startAt[0] += ByteOps.cast(pageTree.getLimits().get(idx), PdfTreeNode.class).getCount().intValue();
          }
        }
      }
      return null;
    }
    return null;
  }

  private void setCount(final PdfNumber value) {
    if (value == null) {
      throw new ArgumentNullException("value");
    }
    getDictionary().putEntry("Count", value);
  }

  /**
   * Caches the dictionary value on the first call; a constructor that calls setValue must do so
   * before anything reads this.
   */
  private PdfDictionary getDictionary() {
    if (dictionary == null) {
      dictionary = (PdfDictionary) getValue();
    }
    return dictionary;
  }

  @Override
  public boolean isLeaf() {
    if (pageKind == 0) {
      // An explicit Type decides the kind (leaf only when it is Page); without Type, a node is a
      // leaf only if it has neither Kids nor Count.
      pageKind = (getDictionary().hasKey("Type") ? "Page".equals(getDictionary().getEntry("Type").asName().getName()) : (getDictionary().hasKey("Kids") || getDictionary().hasKey("Count")) ? false : true) ? 1 : 2;
    }
    return pageKind == 1;
  }

  @Override
  public PageLeaf appendPage() {
    return insertPage(getCount().intValue() + 1);
  }

  @Override
  public PdfTreeNode[] getKids() {
    // Reads the kids field directly; this works only because getLimits has filled it in the
    // array-size expression just before.
    if ((kidNodeArray == null) && !isLeaf()) {
      PdfTreeNode[] arr = new PdfTreeNode[getLimits().size()];
      for (int i = 0; i < getLimits().size(); i++) {
        arr[i] = ByteOps.cast(kids.get(i), PdfTreeNode.class);
      }
      kidNodeArray = arr;
    }
    return kidNodeArray;
  }

  @Override
  public IList getLimits() {
    if (kids == null) {
      // Each Kids entry is followed by its indirect reference and wrapped as a tree node, in array
      // order.
      PdfArray pdfArray = getDictionary().getEntry("Kids").toArray();
      kids = new PdfList();
      for (int i = 0; i < pdfArray.getCount(); i++) {
        kids.add(PdfFactory.toPageNode(pdfArray.get(i).getIndirectRef()));
      }
    }
    return kids;
  }

  @Override
  public PageAttributes getAttributes() {
    if (isLeaf() && (attributes == null)) {
      attributes = PdfFactory.newAttributes(this);
    }
    return attributes;
  }

  @Override
  public PdfNumber getCount() {
    if (!isLeaf()) {
      // Leaf pages report 0, so a leaf adds nothing to totals in the walks above; only
      // intermediate nodes read Count.
      return getDictionary().getEntry("Count").toNumber();
    }
    return PdfFactory.newNumber(0);
  }

  @Override
  public PageLeaf getPage(int pageNumber) {
    // Clamps the page to the range 1 to Count + 1 before searching.
    if (pageNumber > (getCount().intValue() + 1)) {
      pageNumber = getCount().intValue() + 1;
    }
    if (pageNumber <= 0) {
      pageNumber = 1;
    }
    for (;;) {
      // Checks that a resolvable Parent points to a valid object before the search, and throws
      // PageTreeException if it does not.
      PdfObject p = getParent2();
      if (p != null) {
        if (p.isReference()) {
          p = p.getIndirectRef().resolve();
        }
        if (!p.isValid()) {
          throw new PageTreeException("Invalid page tree.");
        }
      }
      return findPage(pageNumber, new int[]{0});
    }
  }

  @Override
  public AnnotationList getAnnotations() {
    if (isLeaf()) {
      if (annotations == null) {
        annotations = PdfFactory.newAnnotations(this);
      }
      return annotations;
    }
    return null;
  }

  @Override
  public PageLeaf insertPage(int index) {
    if (index > (getCount().intValue() + 1)) {
      index = getCount().intValue() + 1;
    }
    if (index <= 0) {
      index = 1;
    }
    int pageIndex;
    PdfTreeNode pdfTreeNode;
    // Indexes up to Count go to the node that holds that position; a larger index appends to the
    // end of this node's own Kids.
    if (index <= getCount().intValue()) {
      int[] ary = new int[]{0};
      pdfTreeNode = locatePageNode(index, ary);
      pageIndex = ary[0];
    } else {
      pdfTreeNode = this;
      PdfArray ka = getDictionary().getEntry("Kids").toArray();
      pageIndex = ka.getCount();
    }
    PageTreeNode pnd = (PageTreeNode) pdfTreeNode;
    if (pnd.isLeaf()) {
      throw new PageTreeException("Invalid page tree.");
    }
    PdfArray ka = pnd.getDictionary().getEntry("Kids").toArray();
    // The new leaf's Parent is the node whose Kids array receives it.
    PageTreeNode leaf = new PageTreeNode(pnd);
    ka.insert(leaf, pageIndex);
    pnd.setCount(PdfFactory.newNumber(pnd.getCount().intValue() + 1));
    // Every ancestor's Count grows by one, so totals seen from the root stay consistent with the
    // leaves.
    for (PdfTreeNode p = pnd.getParent2(); p != null; p = ((PageTreeNode) p).getParent2()) {
      ((PageTreeNode) p).setCount(PdfFactory.newNumber(((PageTreeNode) p).getCount().intValue() + 1));
    }
    // Patches the cached list rather than dropping it; the kid array is simply rebuilt on its next
    // use.
    if (pnd.kids != null) {
      pnd.kids.insert2(pageIndex, leaf);
    }
    pnd.kidNodeArray = null;
    leaf.getAnnotations().validate();
    // The attributes may come from ancestors; both MediaBox and Resources are required, otherwise
    // MissingEntryException names the missing key.
    if (leaf.getAttributes().getMediaBox() == null) {
      throw new MissingEntryException("MediaBox");
    }
    if (leaf.getAttributes().getResources() == null) {
      throw new MissingEntryException("Resources");
    }
    return leaf;
  }

  @Override
  public PdfTreeNode getParent2() {
    if (parentNode == null) {
      PdfObject p = getDictionary().getEntry("Parent");
      if (p != null) {
        parentNode = PdfFactory.toPageNode(p.getIndirectRef());
      }
    }
    return parentNode;
  }

  @Override
  public boolean removePage(final int index) {
    // Returns false for a page outside 1 to Count; nothing is changed in that case.
    if ((index > getCount().intValue()) || (index < 1)) {
      return false;
    }
    int[] arr = new int[]{0};
    PdfTreeNode pdfTreeNode = locatePageNode(index, arr);
    int pageRemoved = arr[0];
    PageTreeNode pnd = (PageTreeNode) pdfTreeNode;
    PdfArray ka = pnd.getDictionary().getEntry("Kids").toArray();
    // Fetches the leaf through the root, so the page number is counted over the whole tree and not
    // just the subtree of pnd.
    PageLeaf p = pnd.getRootNode().getPage(index);
    pnd.getObjectStore().add((PdfTreeNode) p);
    ka.removeAt(pageRemoved);
    pnd.setCount(PdfFactory.newNumber(pnd.getCount().intValue() - 1));
    PageTreeNode p2 = (PageTreeNode) pnd.getParent2();
    // The parent's cached kids are dropped so they are read again from its Kids array.
    if (p2 != null) {
      p2.kidNodeArray = null;
      p2.kids = null;
    }
    // Lowers Count by one on each ancestor, up to the root.
    while (p2 != null) {
      p2.setCount(PdfFactory.newNumber(p2.getCount().intValue() - 1));
      p2 = (PageTreeNode) p2.getParent2();
    }
    if (pnd.kids != null) {
      pnd.kids.removeAt(pageRemoved);
    }
    pnd.kidNodeArray = null;
    return true;
  }

  /*
    Get PageTreeNode for the root
  */
  public PdfTreeNode getRootNode() {
    // Follows Parent links until a node without a parent is reached; that node is the root.
    PdfTreeNode p = getParent2();
    PdfTreeNode y = this;
    while (p != null) {
      y = p;
      p = y.getParent2();
    }
    return y;
  }
}
