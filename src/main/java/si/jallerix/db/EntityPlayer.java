package si.jallerix.db;

/**
 * Plain holder for one row of jallerix_player: the player's name and his team.
 */
public class EntityPlayer {

	public String name;
	public String team;
}
