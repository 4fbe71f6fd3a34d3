/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package ee.belbevia.client.jvis;

public abstract class JvisCommon {
}
