/*
 * Abstract Throwable subtype with no members, returned by ScreenViewModel.getState.
 */
package app.viewmodel;

public abstract class ScreenStateException extends Throwable {

}
