package dorrezo.ludo.winner;

/**
 * Two players against the computer: the two-player screen and its exit.
 */
public class LudoVsCompTwoplayerActivity extends LudoTwoplayerActivity {
}
