package container;

/**
 * The container source EmptyProviders.getQuaternaryProvider names; no caller reads it.
 */
public interface ContainerProvider {
}
