/*
 * Declares an empty package-private abstract class that has no fields or methods.
 */
package app.monitor;

abstract class AbstractTask
{
}
