/*
 * Holds a player count and a reference to one LudoPlayer, playerNow.
 */
package dorrezo.ludo.winner;

public class LudoGameState {
	int playerNumbers;
	LudoPlayer playerNow;
}
