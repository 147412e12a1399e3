package app.decoration;

import androidx.lifecycle.r0_2;

/**
 * Adds nothing to its parent; it only gives view models a shared type.
 */
public abstract class BaseViewModel extends r0_2 {}
