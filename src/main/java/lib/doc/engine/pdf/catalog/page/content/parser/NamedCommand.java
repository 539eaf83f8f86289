/*
 * Defines a content-stream command that has a name and indexed operands, can be iterated and
 * reset, can be attached to an ObjectTable and is given an Output context.
 */
package lib.doc.engine.pdf.catalog.page.content.parser;

import lib.doc.engine.common.base.system.collections.ObjectTable;
import geo.layer.port.runtime.system.collections.ResettableIterable;
import lib.doc.engine.common.base.system.Command;
import app.tokenizer.Output;

public interface NamedCommand extends ResettableIterable, Command {
    /**
     * Gets operand on specified position
     */
    public Operand getOperand(int index);

    void attachTo(ObjectTable table);

    void setContext(Output output);

    String getName();

    int getOperandCount();

    void reset();
}
