/*
 * Defines one command operand: its value as an object, float, double or int, its element and
 * sub-operand lists, and an Output context.
 */
package lib.doc.engine.pdf.catalog.page.content.parser;

import lib.doc.engine.common.base.types.TypedList;
import app.tokenizer.Output;

public interface Operand {

    TypedList<OperandElement> getOperands();

    void setContext(Output output);

    float floatValue();

    Object getValue();

    TypedList<SubOperand> getSubOperands();

    double doubleValue();

    int intValue();
}
