/*
 * Empty abstract root of the chain that WipCounter and WipBase extend.
 */
package app.rx.observers;

abstract class Sink2 {

}
