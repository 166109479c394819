/*
 * Value holder for a team's counts of finals, wins and second places plus their year strings; the
 * constructor narrows the int counts to short.
 */
package si.jallerix.db;

public class EntityTeamHistory {

	public String team;
	public short finals;
	public short winner;
	public short secont;
	public String yearWon;
	public String yearSecond;

	public EntityTeamHistory(String _team, int _finals, int _winner,
			int _secont, String _ywon, String _ysecond) {

		team = _team;
		finals = (short) _finals;
		winner = (short) _winner;
		secont = (short) _secont;
		yearWon = _ywon;
		yearSecond = _ysecond;
	}
}
