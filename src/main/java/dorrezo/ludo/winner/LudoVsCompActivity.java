package dorrezo.ludo.winner;

/**
 * Multiplayer against the computer: the multiplayer screen and its exit.
 */
public class LudoVsCompActivity extends LudoMultiplayerActivity {
}
