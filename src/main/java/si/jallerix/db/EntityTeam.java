/*
 * Plain value holder for a team with its group, confederation and coach, set once by the
 * constructor.
 */
package si.jallerix.db;

public class EntityTeam {

	public String team;
	public String group;
	public String confederation;
	public String coach;

	public EntityTeam(String _team, String _group, String _confederation,
			String _coach) {
		team = _team;
		group = _group;
		confederation = _confederation;
		coach = _coach;
	}
}
