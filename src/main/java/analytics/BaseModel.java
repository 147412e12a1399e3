/*
 * Empty abstract base type with no members, for subclasses to extend.
 */
package analytics;

public abstract class BaseModel {
}
