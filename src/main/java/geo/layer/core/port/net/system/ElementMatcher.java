/*
 * Tests a DOM element against a condition, rejecting a null element with ArgumentNullException
 * before asking the element whether it satisfies the condition.
 */
package geo.layer.core.port.net.system;

public abstract class ElementMatcher {
    public static boolean matches(geo.layer.core.port.net.system.dom.DomElement element, ElementCondition matcher) {
        if (element == null)
            throw new ArgumentNullException("element");
        return element.satisfies(matcher, true);
    }
}
