package app.lib.core.style.css.engine.dom;

/**
 * Anything a CSS value can be compared with.
 */
public abstract class Node
{
}
