/*
 * Read-only holder for the sheet's parsed data; fields never set keep Java defaults, so rows and
 * appid read null and flag 0.
 */
package dorrezo.ludo.winner;

import java.util.ArrayList;

/**
 * A row of the sheet's JSON, {"rows":[{"appid":"...","flag":1}]}; the top level is read as a User
 * too, holding the rows.
 */
public class User {
	private ArrayList<User> rows;
	private String appid;
	private int flag;

	public ArrayList<User> getRows() {
		return rows;
	}

	public String getAppid() {
		return appid;
	}

	public int getFlag() {
		return flag;
	}
}
