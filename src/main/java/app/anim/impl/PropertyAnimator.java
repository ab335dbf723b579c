package app.anim.impl;

/**
 * The type of a bridge's parent bridge.
 */
public interface PropertyAnimator {
}
