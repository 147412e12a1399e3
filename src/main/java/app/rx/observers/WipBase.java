/*
 * Empty layer between WipCounter and DrainObserverBase that passes on the wip counter.
 */
package app.rx.observers;

abstract class WipBase extends WipCounter {

}
