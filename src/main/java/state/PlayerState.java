package state;

/**
 * A state the player reports; AppSettings.PlayerState holds the kinds.
 */
public abstract class PlayerState {
}
