package dorrezo.ludo.winner;

/**
 * A player of a Ludo game; LudoGameState holds the one whose turn it is.
 */
public class LudoPlayer {
}
