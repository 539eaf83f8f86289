package app.common.system.base.model;

/**
 * An XML node an element list is read from; XmlNode is the same node with its members.
 */
public interface AbstractNode
{
}
