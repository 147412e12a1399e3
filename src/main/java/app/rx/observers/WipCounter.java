/*
 * Supplies the shared AtomicInteger wip that DrainObserverBase uses to decide which thread emits
 * and drains.
 */
package app.rx.observers;

import java.util.concurrent.atomic.AtomicInteger;

abstract class WipCounter extends Sink2 {

	final AtomicInteger wip = new AtomicInteger();

}
