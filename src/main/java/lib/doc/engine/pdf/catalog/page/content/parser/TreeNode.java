/*
 * Base for content-stream operations: each node keeps a fixed name and an ordered operand list,
 * and writes itself as a newline, its operands, then its name. Status changes go through setStatus
 * to the registered listener. reset clears the operands under a lock unless the status is 1, and
 * copy yields a clone with its own empty operand list.
 */
package lib.doc.engine.pdf.catalog.page.content.parser;

import pdf.lib.internal.runtime.system.core.Handler;
import pdf.lib.internal.runtime.system.core.collections.ListEnumerator;
import app.tokenizer.Output;
import pdf.objects.ValueParser;
import pdf.lib.internal.engine.objects.PdfContext;

import java.util.Iterator;

public abstract class TreeNode implements NamedCommand, Cloneable
{
    protected static PdfContext collectionFactory = new ValueParser();
    ObjectRegistry listener;
    private int status;
    private String name = "";
    private Object lock = new Object();
    private boolean attached = false;

    private OperandChangeListener changeListener = new OperandChangeListener()
    {
    };

    private OperandAccessListener accessListener = new OperandAccessListener()
    {
    };

    public final pdf.lib.internal.runtime.system.events.ObserverCollection<ObjectRegistry> observers = new Observer(this);
    private boolean flag;
    private Handler handler;
    private pdf.lib.internal.runtime.system.core.collections.ObjectList children;

    protected TreeNode(String name, boolean supportsLinkedOperands)
    {
        if (name == null)
        {
            throw new pdf.lib.internal.runtime.system.core.NullArgumentException("name");
        }
        this.name = name;

        this.flag = false;

        this.handler = new OperationHandler(this);

        // This list stores the operands of an operation
        this.children = new pdf.lib.internal.runtime.system.core.collections.ObjectList();
    }

    private void setStatus(int value)
    {
        // Invoke callback handler if registered
        int oldStatus = this.status;
        this.status = value;
        // Reading the listener into a local means the null check and the call use the same
        // reference, even if the field is replaced in between.
        ObjectRegistry l = this.listener;
        if (l != null)
        {
            l.statusChanged(this, new PdfEncryptable(oldStatus, value));
        }
    }

    private Object cloneObject()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            // TreeNode implements Cloneable, so Object.clone throws here only if a subclass
            // overrides clone to do so.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gets the status of the operation
     */
    public int getStatus()
    {
        return status;
    }

    @Override
    public Operand getOperand(int index)
    {
        return (Operand) children.get(index);
    }

    @Override
    public void attachTo(pdf.lib.internal.runtime.system.core.collections.ObjectList ie)
    {
        Iterator iterator = ie.enumerator();
        while (iterator.hasNext())
        {
            Object o = iterator.next();
            // Each operand is named by its position: with two operands already present, three new
            // values are named "2", "3" and "4", since each addChild raises the count by one.
            addChild(new NamedOperand(Integer.toString(getOperandCount()), o));
        }
    }

    @Override
    public void setContext(Output pdfContent)
    {
        // Operands are written before the name, so a node named re with four operands writes a
        // newline, the four operands, then re.
        pdfContent.writeChar('\n');

        Iterator iterator = children.iterator();
        while (iterator.hasNext())
        {
            ((Operand) iterator.next()).setContext(pdfContent);
        }

        pdfContent.writeText(getName());
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public ListEnumerator operandIterator()
    {
        return children.enumerator();
    }

    // Interface Implementations
    @Override
    public Iterator iterator()
    {
        return operandIterator();
    }

    /**
     * Gets the number of parameters to the operation
     */
    @Override
    public int getOperandCount()
    {
        return children.size();
    }

    public void addChild(Operand operand)
    {
        if (operand == null)
        {
            throw new pdf.lib.internal.runtime.system.core.NullArgumentException("parameter");
        }

        if (attached)
        {
            // Rewire event handler to new parent
            operand.getSubOperands().addChangeListener(changeListener);
            operand.getOperands().addAccessListener(accessListener);
        }

        children.add(operand);
    }

    /**
     * Resets the operation to it's original state
     */
    @Override
    public void reset()
    {
        synchronized (lock)
        {
            // Status 1 is left untouched
            if (getStatus() == 1)
            {
                return;
            }

            // The listener is notified even when the status is already 0.
            setStatus(0);
            if (children != null)
            {
                children.clear();
            }
        }
    }

    @Override
    public Object copy()
    {
        TreeNode operation = (TreeNode) this.cloneObject();
        // clone is shallow, so the children list must be replaced before reset runs; otherwise
        // reset would clear the original's operands too. The lock is replaced so the copy does not
        // share the original's monitor. Status is set directly, so reset cannot stop at status 1
        // and no change is reported for this step. The copy still shares the original's listener,
        // which receives reset's change to 0.
        operation.children = new pdf.lib.internal.runtime.system.core.collections.ObjectList();
        operation.lock = new Object();
        operation.status = 0;
        operation.reset(); // Reset parameters etc
        return operation;
    }


}
