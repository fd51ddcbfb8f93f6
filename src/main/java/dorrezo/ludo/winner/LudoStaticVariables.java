/*
 * Integer constants naming the game states, START 0 through MOVE_TOKEN_PLAYER 3.
 */
package dorrezo.ludo.winner;

public class LudoStaticVariables {

	// Game states
	public final static int START = 0;
	public final static int ROLL_DICE_PLAYER = 1;
	public final static int WAIT_USER_ACTION = 2;
	public final static int MOVE_TOKEN_PLAYER = 3;

}
