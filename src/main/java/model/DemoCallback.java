package model;

import actions.ItemAction;

/**
 * Item action that a segment's action string maps to.
 */
public interface DemoCallback extends ItemAction {
}
